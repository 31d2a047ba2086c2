// Stand-in for the Corona engine's CoronaRuntimeListener: see README.
package com.ansca.corona;

/** Told by CoronaActivity when the game loads, starts, is suspended, resumes and exits. */
public interface CoronaRuntimeListener {
    void onLoaded(CoronaRuntime runtime);

    void onStarted(CoronaRuntime runtime);

    void onSuspended(CoronaRuntime runtime);

    void onResumed(CoronaRuntime runtime);

    void onExiting(CoronaRuntime runtime);
}
