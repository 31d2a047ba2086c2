/*
 * Bridges the SDK's interstitial callbacks to Lua: each method wraps its data in a runtime task
 * and sends it through the loader's initDispatcher, so the event is built and dispatched on the
 * Corona runtime thread. All seven tasks report to the single initLis listener that init stored,
 * with type interstitial.
 */
package plugin.ironSource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

class LuaLoader$init$2 implements InterstitialListener {
   final LuaLoader.init initFunction;

   LuaLoader$init$2(LuaLoader.init initFunction) {
      this.initFunction = initFunction;
   }

   public void onInterstitialAdReady() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$1(this));
   }

   public void onInterstitialAdLoadFailed(IronSourceError error) {
      // Only the error object is passed on; its message is read later, inside the task.
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$2(this, error));
   }

   public void onInterstitialAdOpened() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$3(this));
   }

   public void onInterstitialAdClosed() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$4(this));
   }

   public void onInterstitialAdShowSucceeded() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$5(this));
   }

   public void onInterstitialAdShowFailed(IronSourceError error) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$6(this, error));
   }

   public void onInterstitialAdClicked() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$2$7(this));
   }
}
