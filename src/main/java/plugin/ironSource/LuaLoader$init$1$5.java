/*
 * Reports a failure to fetch offerwall credits: the ironSource event has phase wallCreditsFailed,
 * type offerwall, isError true and the SDK error message, and goes to the initLis listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$init$1$5 implements CoronaRuntimeTask {
   final LuaLoader$init$1 listener;
   final IronSourceError error;

   LuaLoader$init$1$5(LuaLoader$init$1 listener, IronSourceError error) {
      this.listener = listener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("wallCreditsFailed");
      L.setField(-2, "phase");
      L.pushString("offerwall");
      L.setField(-2, "type");
      L.pushBoolean(true);
      L.setField(-2, "isError");
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");

      try {
         // The 0 result count means any values the Lua listener returns are discarded.
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
