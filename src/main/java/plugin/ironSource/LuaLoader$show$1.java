package plugin.ironSource;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

/**
 * Runs on the UI thread. It builds the banner view, attaches it to the activity content view, and
 * then starts the load.
 */
class LuaLoader$show$1 implements Runnable {
   final String position;
   final CoronaRuntimeTaskDispatcher dispatcher;
   final int listener;
   final LuaLoader.show showFunction;

   LuaLoader$show$1(LuaLoader.show showFunction, String position, CoronaRuntimeTaskDispatcher dispatcher, int listener) {
      this.showFunction = showFunction;
      this.position = position;
      this.dispatcher = dispatcher;
      this.listener = listener;
   }

   public void run() {
      // The content view is taken to be a FrameLayout, which is the usual Android content
      // container.
      FrameLayout appRootView = CoronaEnvironment.getCoronaActivity().findViewById(android.R.id.content);
      FrameLayout bannerContainer = new FrameLayout(CoronaEnvironment.getApplicationContext());
      // An earlier banner and its container are taken off the screen and destroyed first.
      if (LuaLoader.mIronSourceBannerLayout != null) {
         appRootView.removeView((View)LuaLoader.mIronSourceBannerLayout.getParent());
         IronSource.destroyBanner(LuaLoader.mIronSourceBannerLayout);
      }
      // The tablet flag set by load() picks the size, so load should come before show.
      if (this.showFunction.loader.isTablet) {
         // Replaces the static banner, whose earlier value was destroyed above.
         LuaLoader.mIronSourceBannerLayout = IronSource.createBanner(CoronaEnvironment.getCoronaActivity(), ISBannerSize.LARGE);
      } else {
         LuaLoader.mIronSourceBannerLayout = IronSource.createBanner(CoronaEnvironment.getCoronaActivity(), ISBannerSize.BANNER);
      }

      FrameLayout.LayoutParams params;
      if(this.position != null && this.position.equals("top")) {
         // Full width and wrap-content height, pinned to the top by gravity. A null or unknown
         // position falls back to bottom.
         params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
      } else {
         params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
      }

      bannerContainer.addView(LuaLoader.mIronSourceBannerLayout, 0, params);
      // Each call adds a new container to the content view, in place of the earlier one.
      appRootView.addView(bannerContainer);
      // Only a non-null banner gets a listener and a load request. A null one would already have
      // failed at addView above.
      if(LuaLoader.mIronSourceBannerLayout != null) {
         LuaLoader.mIronSourceBannerLayout.setBannerListener(new LuaLoader$show$1$1(this));
         IronSource.loadBanner(LuaLoader.mIronSourceBannerLayout);
      }
   }
}
