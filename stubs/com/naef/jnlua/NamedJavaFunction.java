// Stand-in for JNLua's NamedJavaFunction (the Corona engine's Lua binding), over LuaJ: see README.
package com.naef.jnlua;

/** A Java function registered under its name by LuaState.register. */
public interface NamedJavaFunction extends JavaFunction {
    String getName();
}
