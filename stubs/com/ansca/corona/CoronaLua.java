// Stand-in for the Corona engine's CoronaLua helpers: see README.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

/** References to Lua values kept from Java, and Corona events. */
public class CoronaLua {
    /** Keeps the value at index (it stays on the stack) and returns its reference. */
    public static int newRef(LuaState L, int index) {
        L.pushValue(index);
        return L.ref(LuaState.REGISTRYINDEX);
    }

    /** Pushes a new event table {name = name}. */
    public static void newEvent(LuaState L, String name) {
        L.newTable(0, 1);
        L.pushString(name);
        L.setField(-2, "name");
    }

    /** Pops the event on the top and calls the referenced listener with it; nresults stay. */
    public static void dispatchEvent(LuaState L, int listener, int nresults) {
        L.rawGet(LuaState.REGISTRYINDEX, listener);
        L.insert(-2);
        L.call(1, nresults);
    }
}
