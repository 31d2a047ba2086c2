/*
 * Reports a failed rewarded video show: the SDK error message under error, isError true, phase
 * adShowError and type rewardedVideo are dispatched to the initLis listener. Interstitial show
 * failures use the phase adShowFailed instead.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$init$3$7 implements CoronaRuntimeTask {
   final LuaLoader$init$3 listener;
   final IronSourceError error;

   LuaLoader$init$3$7(LuaLoader$init$3 listener, IronSourceError error) {
      this.listener = listener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");
      L.pushBoolean(true);
      L.setField(-2, "isError");
      L.pushString("adShowError");
      L.setField(-2, "phase");
      L.pushString("rewardedVideo");
      L.setField(-2, "type");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
