/*
 * Reports a failed interstitial show: an event with phase adShowFailed, type interstitial, isError
 * true and the SDK error message under error is sent to the initLis listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$init$2$6 implements CoronaRuntimeTask {
   final LuaLoader$init$2 listener;
   final IronSourceError error;

   LuaLoader$init$2$6(LuaLoader$init$2 listener, IronSourceError error) {
      this.listener = listener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("adShowFailed");
      L.setField(-2, "phase");
      L.pushString("interstitial");
      L.setField(-2, "type");
      L.pushBoolean(true);
      L.setField(-2, "isError");
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");

      // An exception from dispatching, such as one raised through the listener, is caught here and
      // goes no further than this task.
      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
