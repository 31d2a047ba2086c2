/*
 * Reports that the offerwall closed: an ironSource event with phase wallClosed, type offerwall and
 * isError false is dispatched to the initLis listener once the runtime runs the task.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$1$6 implements CoronaRuntimeTask {
   final LuaLoader$init$1 listener;

   LuaLoader$init$1$6(LuaLoader$init$1 listener) {
      this.listener = listener;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("wallClosed");
      L.setField(-2, "phase");
      L.pushString("offerwall");
      L.setField(-2, "type");
      L.pushBoolean(false);
      L.setField(-2, "isError");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
