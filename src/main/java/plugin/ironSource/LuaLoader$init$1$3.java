/*
 * Reports a failed offerwall show to Lua: an ironSource event with phase wallShowFailed, type
 * offerwall, isError true and the SDK error message under error, dispatched to the initLis
 * listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$init$1$3 implements CoronaRuntimeTask {
   final LuaLoader$init$1 listener;
   final IronSourceError error;

   LuaLoader$init$1$3(LuaLoader$init$1 listener, IronSourceError error) {
      this.listener = listener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("wallShowFailed");
      L.setField(-2, "phase");
      L.pushString("offerwall");
      L.setField(-2, "type");
      L.pushBoolean(true);
      L.setField(-2, "isError");
      // The message is read from the held IronSourceError when the task runs on the runtime
      // thread, not when the SDK callback fired.
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
