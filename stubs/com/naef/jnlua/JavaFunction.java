// Stand-in for JNLua's JavaFunction (the Corona engine's Lua binding), over LuaJ: see README.
package com.naef.jnlua;

/** A Java function callable from Lua: its arguments are at 1..n, it returns how many of its top values Lua gets. */
public interface JavaFunction {
    int invoke(LuaState L);
}
