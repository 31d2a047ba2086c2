/*
 * Reports offerwall credits to Lua as a wallCredited event of type offerwall with isError false.
 * The three values the SDK passed to onOfferwallAdCredited are copied into credits, totalCredits
 * and totalCreditsFlag, and the event is dispatched to the initLis listener.
 */
package plugin.ironSource;

import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeTask;
import com.naef.jnlua.LuaState;

class LuaLoader$init$1$4 implements CoronaRuntimeTask {
   final LuaLoader$init$1 listener;
   final int credits;
   final int totalCredits;
   final boolean totalCreditsFlag;

   LuaLoader$init$1$4(LuaLoader$init$1 listener, int credits, int totalCredits, boolean totalCreditsFlag) {
      this.listener = listener;
      this.credits = credits;
      this.totalCredits = totalCredits;
      this.totalCreditsFlag = totalCreditsFlag;
   }

   public void executeUsing(CoronaRuntime runtime) {
      LuaState L = runtime.getLuaState();
      CoronaLua.newEvent(L, "ironSource");
      L.pushString("wallCredited");
      L.setField(-2, "phase");
      L.pushString("offerwall");
      L.setField(-2, "type");
      L.pushBoolean(false);
      L.setField(-2, "isError");
      // Both counts are Java ints pushed as Lua integers; for example, credits 5 and totalCredits
      // 20 reach Lua as event.credits == 5 and event.totalCredits == 20.
      L.pushInteger(this.credits);
      L.setField(-2, "credits");
      L.pushInteger(this.totalCredits);
      L.setField(-2, "totalCredits");
      L.pushBoolean(this.totalCreditsFlag);
      L.setField(-2, "totalCreditsFlag");

      try {
         CoronaLua.dispatchEvent(L, this.listener.initFunction.loader.initLis, 0);
      } catch (Exception e) {
      }
   }
}
