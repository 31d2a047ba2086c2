/*
 * Reports a banner load failure: an event with isError true, phase adLoadedFailed, the SDK error
 * message and type banner is dispatched to the banner listener reference captured by show.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.naef.jnlua.LuaState;

class LuaLoader$show$1$1$2 implements CoronaRuntimeTask {
   final LuaLoader$show$1$1 bannerListener;
   final IronSourceError error;

   LuaLoader$show$1$1$2(LuaLoader$show$1$1 bannerListener, IronSourceError error) {
      this.bannerListener = bannerListener;
      this.error = error;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushBoolean(true);
      L.setField(-2, "isError");
      L.pushString("adLoadedFailed");
      L.setField(-2, "phase");
      // The message is taken from the held error only when the task runs on the runtime thread.
      L.pushString(this.error.getErrorMessage());
      L.setField(-2, "error");
      L.pushString("banner");
      L.setField(-2, "type");

      try {
         CoronaLua.dispatchEvent(L, this.bannerListener.runnable.listener, 0);
      } catch (Exception e) {
      }
   }
}
