/*
 * Reports an interstitial load failure: an event with phase adLoadFailed, type interstitial, the
 * SDK error message under error and isError true is dispatched to the initLis listener on the
 * runtime thread.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$init$2$2 implements CoronaRuntimeTask {
   final LuaLoader$init$2 listener;
   final IronSourceError error;

   LuaLoader$init$2$2(LuaLoader$init$2 listener, IronSourceError error) {
      this.listener = listener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("adLoadFailed");
      L.setField(-2, "phase");
      L.pushString("interstitial");
      L.setField(-2, "type");
      // getErrorMessage is called only here, when the task runs, on the error object held since
      // the callback.
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");
      L.pushBoolean(true);
      L.setField(-2, "isError");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
