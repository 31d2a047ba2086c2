/*
 * Receives offerwall callbacks from the ironSource SDK and turns each one into a runtime task
 * queued on the loader's initDispatcher, so the Lua event is built and dispatched on the Corona
 * runtime thread. Each task gets this listener and reaches initLis through initFunction.loader,
 * and init sets both before it installs this listener.
 */
package plugin.ironSource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

class LuaLoader$init$1 implements OfferwallListener {
   final LuaLoader.init initFunction;

   LuaLoader$init$1(LuaLoader.init initFunction) {
      this.initFunction = initFunction;
   }

   public void onOfferwallAvailable(boolean isAvailable) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$1(this, isAvailable));
   }

   public void onOfferwallOpened() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$2(this));
   }

   public void onOfferwallShowFailed(IronSourceError error) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$3(this, error));
   }

   public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$4(this, credits, totalCredits, totalCreditsFlag));
      // True is returned at once, before the queued task has run or the Lua handler has seen the
      // credits.
      return true;
   }

   public void onGetOfferwallCreditsFailed(IronSourceError error) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$5(this, error));
   }

   public void onOfferwallClosed() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$1$6(this));
   }
}
