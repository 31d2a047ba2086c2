/*
 * Tells Lua an interstitial is ready by sending an ironSource event with phase adReady, type
 * interstitial and isError false to the listener held in the loader's initLis reference.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$2$1 implements CoronaRuntimeTask {
   final LuaLoader$init$2 listener;

   LuaLoader$init$2$1(LuaLoader$init$2 listener) {
      this.listener = listener;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("adReady");
      L.setField(-2, "phase");
      L.pushString("interstitial");
      L.setField(-2, "type");
      L.pushBoolean(false);
      L.setField(-2, "isError");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
