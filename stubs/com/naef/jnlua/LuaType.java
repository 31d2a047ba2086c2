// Stand-in for JNLua's LuaType (the Corona engine's Lua binding), over LuaJ: see README.
package com.naef.jnlua;

/** Lua value types, in the order of LuaJ's type numbers. */
public enum LuaType {
    NIL, BOOLEAN, LIGHTUSERDATA, NUMBER, STRING, TABLE, FUNCTION, USERDATA, THREAD
}
