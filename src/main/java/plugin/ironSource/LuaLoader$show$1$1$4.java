/*
 * Tells Lua the banner opened a screen, with isError false, phase adScreenPresented and type
 * banner, dispatched to the listener reference captured by the show call that created this banner.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$show$1$1$4 implements CoronaRuntimeTask {
   final LuaLoader$show$1$1 bannerListener;

   LuaLoader$show$1$1$4(LuaLoader$show$1$1 bannerListener) {
      this.bannerListener = bannerListener;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushBoolean(false);
      L.setField(-2, "isError");
      L.pushString("adScreenPresented");
      L.setField(-2, "phase");
      L.pushString("banner");
      L.setField(-2, "type");

      try {
         CoronaLua.dispatchEvent(L, this.bannerListener.runnable.listener, 0);
      } catch (Exception e) {
      }
   }
}
