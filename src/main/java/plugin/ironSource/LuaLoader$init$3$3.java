/*
 * Reports a change in rewarded video availability: the event carries available, phase
 * availabilityChanged, type rewardedVideo and isError false, and goes to the initLis listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$3$3 implements CoronaRuntimeTask {
   final LuaLoader$init$3 listener;
   final boolean isAvailable;

   LuaLoader$init$3$3(LuaLoader$init$3 listener, boolean isAvailable) {
      this.listener = listener;
      this.isAvailable = isAvailable;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      // Field order does not matter, because each value is stored into the event table at -2 and
      // popped before the next push.
      L.pushBoolean(this.isAvailable);
      L.setField(-2, "available");
      L.pushString("availabilityChanged");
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
