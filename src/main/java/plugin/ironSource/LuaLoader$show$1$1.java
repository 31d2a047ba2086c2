/*
 * Receives the banner callbacks for one banner layout and queues each one as a runtime task on the
 * dispatcher that show created, so the Lua event is built on the Corona runtime thread. All six
 * tasks reach the listener reference held by the enclosing show runnable, not initLis.
 */
package plugin.ironSource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

class LuaLoader$show$1$1 implements BannerListener {
   final LuaLoader$show$1 runnable;

   LuaLoader$show$1$1(LuaLoader$show$1 runnable) {
      this.runnable = runnable;
   }

   public void onBannerAdLoaded() {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$1(this));
   }

   public void onBannerAdLoadFailed(IronSourceError error) {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$2(this, error));
   }

   public void onBannerAdClicked() {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$3(this));
   }

   public void onBannerAdScreenPresented() {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$4(this));
   }

   public void onBannerAdScreenDismissed() {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$5(this));
   }

   public void onBannerAdLeftApplication() {
      this.runnable.dispatcher.send(new LuaLoader$show$1$1$6(this));
   }
}
