/*
 * Runs on the Corona runtime thread to report offerwall availability: it builds an ironSource
 * event with phase wallAvailable, type offerwall, isError false and available, and dispatches it
 * to the Lua function held by the loader's initLis reference.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$1$1 implements CoronaRuntimeTask {
   final LuaLoader$init$1 listener;
   final boolean isAvailable;

   LuaLoader$init$1$1(LuaLoader$init$1 listener, boolean isAvailable) {
      this.listener = listener;
      this.isAvailable = isAvailable;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("wallAvailable");
      // The event table sits at index -2 under each pushed value, so setField stores the value in
      // the table and pops it.
      L.setField(-2, "phase");
      L.pushString("offerwall");
      L.setField(-2, "type");
      L.pushBoolean(false);
      L.setField(-2, "isError");
      L.pushBoolean(this.isAvailable);
      L.setField(-2, "available");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
