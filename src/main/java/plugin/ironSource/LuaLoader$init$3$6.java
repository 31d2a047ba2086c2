/*
 * Reports a granted rewarded video reward: the placement's reward amount and name go into
 * rewardAmount and rewardName, alongside phase adRewarded, type rewardedVideo and isError false.
 * The event is then dispatched to the initLis listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.model.Placement;
import com.naef.jnlua.LuaState;

class LuaLoader$init$3$6 implements CoronaRuntimeTask {
   final LuaLoader$init$3 listener;
   final Placement placement;

   LuaLoader$init$3$6(LuaLoader$init$3 listener, Placement placement) {
      this.listener = listener;
      this.placement = placement;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      // Both values are read from the Placement when the task runs, not when the SDK callback
      // fired.
      L.pushInteger(this.placement.getRewardAmount());
      L.setField(-2, "rewardAmount");
      L.pushString(this.placement.getRewardName());
      L.setField(-2, "rewardName");
      L.pushString("adRewarded");
      L.setField(-2, "phase");
      L.pushString("rewardedVideo");
      L.setField(-2, "type");
      L.pushBoolean(false);
      L.setField(-2, "isError");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
