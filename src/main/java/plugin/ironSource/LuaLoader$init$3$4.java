/*
 * Tells Lua a rewarded video started playing by sending phase adStarted, type rewardedVideo and
 * isError false to the listener held by initLis, on the runtime thread.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$3$4 implements CoronaRuntimeTask {
   final LuaLoader$init$3 listener;

   LuaLoader$init$3$4(LuaLoader$init$3 listener) {
      this.listener = listener;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("adStarted");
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
