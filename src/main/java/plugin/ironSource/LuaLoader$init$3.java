/*
 * Forwards the SDK's rewarded video callbacks to Lua: each method wraps its arguments in a runtime
 * task sent through the loader's initDispatcher. Every task dispatches an event of type
 * rewardedVideo to the initLis listener. The eight callbacks map to the phases adOpened, adClosed,
 * availabilityChanged, adStarted, adEnded, adRewarded, adShowError and didClickRewardedVideo.
 */
package plugin.ironSource;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

class LuaLoader$init$3 implements RewardedVideoListener {
   final LuaLoader.init initFunction;

   LuaLoader$init$3(LuaLoader.init initFunction) {
      this.initFunction = initFunction;
   }

   public void onRewardedVideoAdOpened() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$1(this));
   }

   public void onRewardedVideoAdClosed() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$2(this));
   }

   public void onRewardedVideoAvailabilityChanged(boolean available) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$3(this, available));
   }

   public void onRewardedVideoAdStarted() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$4(this));
   }

   public void onRewardedVideoAdEnded() {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$5(this));
   }

   public void onRewardedVideoAdRewarded(Placement placement) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$6(this, placement));
   }

   public void onRewardedVideoAdShowFailed(IronSourceError error) {
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$7(this, error));
   }

   public void onRewardedVideoAdClicked(Placement placement) {
      // The placement argument is not handed to the task, so the click event carries only its
      // phase, type and isError.
      this.initFunction.loader.initDispatcher.send(new LuaLoader$init$3$8(this));
   }
}
