// Stand-in for the Corona engine's CoronaRuntimeTask: see README.
package com.ansca.corona;

/** Work that a CoronaRuntimeTaskDispatcher runs on the Lua thread. */
public interface CoronaRuntimeTask {
    void executeUsing(CoronaRuntime runtime);
}
