// Stand-in for the Corona engine's CoronaRuntime: see README.
package com.ansca.corona;

import com.naef.jnlua.LuaState;

/** The running game: here only its Lua state. */
public class CoronaRuntime {
    private final LuaState luaState;

    CoronaRuntime(LuaState luaState) {
        this.luaState = luaState;
    }

    public LuaState getLuaState() {
        return luaState;
    }
}
