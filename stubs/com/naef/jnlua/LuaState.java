// Stand-in for JNLua's LuaState (the Corona engine's Lua binding): a real Lua VM from LuaJ behind
// JNLua's stack interface. See README.
package com.naef.jnlua;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A stack of LuaJ values. Index 1..n counts from the bottom of the current frame, -1 is the top.
 * Each call of a Java function gets its own frame holding its arguments, and Lua receives the top
 * values that it says it returns. `require "plugin.X"` creates plugin.X.LuaLoader and calls it
 * with the module name at index 1.
 */
public class LuaState {
    public static final int REGISTRYINDEX = -10000;

    private final Globals globals = JsePlatform.standardGlobals();
    private final LuaTable registry = new LuaTable();
    private final ArrayList<LuaValue> stack = new ArrayList<LuaValue>();
    private int base = 0;

    public LuaState() {
        globals.get("package").get("searchers").checktable().insert(2, new OneArgFunction() {
            @Override
            public LuaValue call(LuaValue name) {
                try {
                    Class<?> loader = Class.forName(name.tojstring() + ".LuaLoader");
                    return function((JavaFunction) loader.getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    return valueOf("\n\tno class '" + name + ".LuaLoader'");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private LuaValue function(final JavaFunction f) {
        return new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                int caller = base;
                base = stack.size();
                try {
                    for (int i = 1; i <= args.narg(); i++) {
                        stack.add(args.arg(i));
                    }
                    int n = f.invoke(LuaState.this);
                    return LuaValue.varargsOf(stack.subList(stack.size() - n, stack.size()).toArray(new LuaValue[n]));
                } finally {
                    stack.subList(base, stack.size()).clear();
                    base = caller;
                }
            }
        };
    }

    private LuaValue value(int index) {
        if (index == REGISTRYINDEX) {
            return registry;
        }
        int i = index > 0 ? base + index - 1 : stack.size() + index;
        return i >= base && i < stack.size() ? stack.get(i) : LuaValue.NIL;
    }

    private void push(LuaValue v) {
        stack.add(v);
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    public void load(InputStream in, String chunkname) throws IOException {
        push(globals.load(in, chunkname, "bt", globals));
    }

    /** Calls the function below the nargs arguments on the top; nresults of its results stay. */
    public void call(int nargs, int nresults) {
        int fn = stack.size() - nargs - 1;
        LuaValue[] args = stack.subList(fn + 1, stack.size()).toArray(new LuaValue[nargs]);
        LuaValue f = stack.get(fn);
        stack.subList(fn, stack.size()).clear();
        Varargs r = f.invoke(args);
        // A negative nresults, JNLua's MULTRET, pushes nothing here, while JNLua pushes every
        // result.
        for (int i = 1; i <= nresults; i++) {
            push(r.arg(i));
        }
    }

    public void register(String name, NamedJavaFunction[] functions) {
        LuaTable library = new LuaTable();
        for (NamedJavaFunction f : functions) {
            library.set(f.getName(), function(f));
        }
        globals.set(name, library);
        globals.get("package").get("loaded").set(name, library);
        push(library);
    }

    /** Pops the top value into the table at index and returns its new integer key. */
    public int ref(int index) {
        LuaValue t = value(index);
        // Nil gets a fresh key here, whereas luaL_ref, under JNLua's ref, returns LUA_REFNIL for
        // nil.
        int key = t.length() + 1;
        t.set(key, popValue());
        return key;
    }

    public void rawGet(int index, int key) {
        push(value(index).rawget(key));
    }

    public LuaType type(int index) {
        return LuaType.values()[value(index).type()];
    }

    public boolean isTable(int index) {
        return value(index).istable();
    }

    public boolean isBoolean(int index) {
        return value(index).isboolean();
    }

    public boolean toBoolean(int index) {
        return value(index).toboolean();
    }

    public double toNumber(int index) {
        return value(index).tonumber().todouble();
    }

    public int toInteger(int index) {
        return value(index).tonumber().toint();
    }

    public String toString(int index) {
        LuaValue v = value(index);
        return v.isstring() ? v.tojstring() : null;
    }

    public void pushValue(int index) {
        push(value(index));
    }

    /** Moves the top value to index, shifting the values above it up. */
    public void insert(int index) {
        LuaValue v = popValue();
        stack.add(index > 0 ? base + index - 1 : stack.size() + index + 1, v);
    }

    public void pushNil() {
        push(LuaValue.NIL);
    }

    public void pushBoolean(boolean b) {
        push(LuaValue.valueOf(b));
    }

    public void pushInteger(int n) {
        push(LuaValue.valueOf(n));
    }

    public void pushNumber(double n) {
        push(LuaValue.valueOf(n));
    }

    public void pushString(String s) {
        push(LuaValue.valueOf(s));
    }

    public void pop(int n) {
        stack.subList(stack.size() - n, stack.size()).clear();
    }

    public void newTable(int narr, int nrec) {
        push(LuaValue.tableOf(narr, nrec));
    }

    public void getField(int index, String key) {
        push(value(index).get(key));
    }

    public void setField(int index, String key) {
        LuaValue t = value(index);
        t.set(key, popValue());
    }

    public void getTable(int index) {
        LuaValue t = value(index);
        push(t.get(popValue()));
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, popValue());
    }
}
