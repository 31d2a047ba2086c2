/*
 * Exposes the ironSource SDK to Lua as a Corona plugin: invoke registers the library's named
 * functions, and init stores the Lua listener reference and a task dispatcher, installs the
 * offerwall, interstitial and rewarded video listeners, reads options and starts the SDK. For a
 * banner, load stores the placement and tablet options, and show builds and loads the banner on
 * the UI thread using the tablet flag. load starts an interstitial load, and show passes every
 * other ad type to IronsourceProxy. The banner layout lives in a static field shared by show,
 * hide, getSize and destroyBanner. The runtime lifecycle callbacks forward pause and resume to the
 * SDK.
 */
package plugin.ironSource;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaLua;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.ansca.corona.CoronaRuntimeTaskDispatcher;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.app.ads.games.bobbletea.IronsourceProxy;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.model.Placement;
import com.naef.jnlua.JavaFunction;
import com.naef.jnlua.LuaState;
import com.naef.jnlua.LuaType;
import com.naef.jnlua.NamedJavaFunction;

import java.io.IOException;

public class LuaLoader implements JavaFunction, CoronaRuntimeListener {

	/**
	 * Set by load from the placement option of a banner load; it is static, so it is shared across
	 * loader instances.
	 */
	private static String myplacement;
	private String appKey = null;
	/**
	 * The current banner, created and replaced by show on the UI thread and read by hide, getSize
	 * and destroyBanner; it is null until the first banner show.
	 */
	static IronSourceBannerLayout mIronSourceBannerLayout;
	/**
	 * Set by load's tablet option. It selects the LARGE banner size in show and the 180 store
	 * height in getSize; otherwise BANNER and 100 are used.
	 */
	boolean isTablet = false;
	/**
	 * Written only by getSize, which recomputes it on each call.
	 */
	private static double storeHeight;
	private static double actualHeight;
	private static double actualWidth;
	/**
	 * Package-private so the listener classes can reach these fields through init's loader field;
	 * init sets both before it installs any listener.
	 */
	CoronaRuntimeTaskDispatcher initDispatcher;
	int initLis;

	@Override
	public int invoke(LuaState L) {
		// Each function's getName supplies the key it is registered under.
		NamedJavaFunction[] luaFunctions = new NamedJavaFunction[] {
				new init(),
				new load(), new show(), new hide(),
				new isLoaded(), new setProperties(),
				new getRewardedVideoPlacementInfo(), new getOfferwallCredits(),
				new getSize(), new getAdId(), new destroyBanner(), new debugMode()
		};

		// The library name comes from the first argument, and register places every function under
		// it.
		String libName = L.toString(1);
		L.register(libName, luaFunctions);

		// One result is returned: the module table that register leaves on top of the stack.
		return 1;
	}

	/**
	 * Registering as a runtime listener is what lets onSuspended, onResumed and onExiting forward
	 * lifecycle changes to the SDK.
	 */
	public LuaLoader() {
		CoronaEnvironment.addRuntimeListener(this);
	}

	@Override
	public void onLoaded(CoronaRuntime runtime) {
	}

	@Override
	public void onStarted(CoronaRuntime runtime) {
	}

	@Override
	public void onSuspended(CoronaRuntime runtime) {
		IronSource.onPause(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	public void onResumed(CoronaRuntime runtime) {
		IronSource.onResume(CoronaEnvironment.getCoronaActivity());
	}

	@Override
	public void onExiting(CoronaRuntime runtime) {
		// Exiting is handled the same way as a suspend.
		IronSource.onPause(CoronaEnvironment.getCoronaActivity());
	}

	/**
	 * Numbers are formatted as Java doubles, so 5 becomes "5.0"; any other type is converted by
	 * toString.
	 */
	static String getStringFrom(LuaState L, int i) {
		String x = "";

		switch (L.type(i)) {
			case NUMBER:
				x = String.valueOf(L.toNumber(i));
				break;
			default:
				x = L.toString(i);
				break;
		}
		return x;
	}

	class init implements NamedJavaFunction {

		// Enclosing loader, reached from the listener classes
		final LuaLoader loader = LuaLoader.this;

		private init() {
		}

		@Override
		public String getName() {
			return "init";
		}

		@Override
		public int invoke(LuaState L) {
			// The Lua function in argument 1 is kept as a registry reference, and every offerwall,
			// interstitial and rewarded video task dispatches to it.
			initLis = CoronaLua.newRef(L, 1);

			// The same reference, and the dispatcher created below, are also handed to
			// IronsourceProxy.
			IronsourceProxy.getInstance().setInitLis(initLis);

			// The dispatcher is bound to the Lua state of this call, and all the init listener
			// tasks are sent through it.
			initDispatcher = new CoronaRuntimeTaskDispatcher(L);
			IronsourceProxy.getInstance().setInitDispatcher(initDispatcher);
			// The listeners are installed before IronSource.init, after the fields they read have
			// been set.
			IronSource.setOfferwallListener(new LuaLoader$init$1(this));
			IronSource.setInterstitialListener(new LuaLoader$init$2(this));
			IronSource.setRewardedVideoListener(new LuaLoader$init$3(this));

			// Stays false unless the options table holds a boolean true under clientSideCallback.
			Boolean clientSideCallback = false;

			// Argument 2 is optional. Each key is read onto the stack, used only if it has the
			// expected type, and popped, so the stack ends as it began. For example, {
			// androidAppKey = "k", GDPR = true } sets appKey and consent, while a string GDPR is
			// ignored.
			if (L.isTable(2) ) {

				L.getField(2, "androidAppKey");
				if (L.type(-1) == LuaType.STRING) {
					appKey = L.toString(-1);
				}
				L.pop(1);

				L.getField(2, "clientSideCallback");
				if (L.type(-1) == LuaType.BOOLEAN) {
					clientSideCallback  = L.toBoolean(-1);
				}
				L.pop(1);

				L.getField(2, "GDPR");
				if (L.type(-1) == LuaType.BOOLEAN) {
					IronSource.setConsent(L.toBoolean(-1));
				}
				L.pop(1);
			}

			if(clientSideCallback){
				SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
			}

			// If no string androidAppKey was given, appKey keeps its earlier value, which is null
			// until one is set. All four ad units are requested in one call.
			IronSource.init(CoronaEnvironment.getCoronaActivity(), appKey,
					IronSource.AD_UNIT.OFFERWALL,
					IronSource.AD_UNIT.INTERSTITIAL,
					IronSource.AD_UNIT.REWARDED_VIDEO,
					IronSource.AD_UNIT.BANNER);

			return 0;
		}
	}

	class show implements NamedJavaFunction {

		// Enclosing loader, reached from the banner runnable
		final LuaLoader loader = LuaLoader.this;

		private show() {
		}

		@Override
		public String getName() {
			return "show";
		}

		@Override
		public int invoke(final LuaState L) {

			// show("banner", position, listener): the banner's events go to this listener.
			if ("banner".equals(L.toString(1))) {
				// Banner only: the position from argument 2, a new dispatcher and a reference to
				// the listener in argument 3 are captured, and the banner work runs on the UI
				// thread. This call returns before the banner exists.
				CoronaEnvironment.getCoronaActivity().runOnUiThread(new LuaLoader$show$1(this, L.toString(2),
						new CoronaRuntimeTaskDispatcher(L), CoronaLua.newRef(L, 3)));
				return 0;
			}
			// Any other first argument is handled by IronsourceProxy.displayAd, which receives the
			// whole Lua state.
			IronsourceProxy.getInstance().displayAd(L);

			return 0;
		}
	}

	private class load implements NamedJavaFunction {

		@Override
		public String getName() {
			return "load";
		}

		@Override
		public int invoke(final LuaState L) {
			// The ad type must be a string, because the equals calls below need a non-null value.
			String adType = L.toString(1);

			// A banner load only records the placement and tablet options; show creates and loads
			// the banner itself later. A type other than banner or interstitial does nothing.
			if (adType.equals("banner")) {
				if (L.isTable(2) ) {

					L.getField(2, "placement");
					if (L.type(-1) == LuaType.STRING) {
						myplacement = L.toString(-1);
					}

					L.getField(2, "tablet");

					if (L.isBoolean(-1)) {
						LuaLoader.this.isTablet = L.toBoolean(-1);
					}
					L.pop(1);
				}
			} else if (adType.equals("interstitial")) {
				IronSource.loadInterstitial();
			}
			return 0;
		}
	}

	private class hide implements NamedJavaFunction {
		@Override
		public String getName() {
			return "hide";
		}

		@Override
		public int invoke(LuaState L) {
			String adType = L.toString(1);

			// Removes the banner's container from the content view on the UI thread but keeps the
			// layout, so a later show destroys that layout before it makes a new one.
			if (adType.equals("banner")) {
				Runnable runnable = new Runnable() {
					public void run() {
						FrameLayout appRootView = CoronaEnvironment.getCoronaActivity().findViewById(android.R.id.content);
						if (mIronSourceBannerLayout != null) {
							appRootView.removeView((View) mIronSourceBannerLayout.getParent());
						}
					}
				};
				CoronaEnvironment.getCoronaActivity().runOnUiThread(runnable);
			} else if (adType.equals("interstitial")) {

			}


			return 0;
		}
	}

	private class isLoaded implements NamedJavaFunction {
		@Override
		public String getName() {
			return "isLoaded";
		}

		@Override
		public int invoke(LuaState L) {

			// The result count is whatever adAvailable reports as pushed.
			return IronsourceProxy.getInstance().adAvailable(L);
		}
	}

	private class setProperties implements NamedJavaFunction {

		@Override
		public String getName() {
			return "setProperties";
		}

		@Override
		public int invoke(LuaState L) {
			// A missing or non-table argument makes this call do nothing.
			if (!L.isTable(1)) {
				return 0;
			}

			L.getField(1, "age");					//This key is used for your user's age (use an integer as value)
			if (L.type(-1) == LuaType.NUMBER) {
				IronSource.setAge(L.toInteger(-1));
			}
			L.pop(1);

			L.getField(1, "dynamicUserId");			//This key is used for your apps dynamic user id (use a string as value)
			if (L.type(-1) == LuaType.STRING) {
				IronSource.setDynamicUserId(L.toString(-1));
			}
			L.pop(1);

			L.getField(1, "gender");				//This key is used for your user's gender (use a string as value)
			if (L.type(-1) == LuaType.STRING) {
				// Only male, female and unknown are forwarded; any other string leaves the gender
				// unset.
				if ((L.toString(-1)).equals("male"))
					IronSource.setGender("male");
				else if ((L.toString(-1)).equals("female"))
					IronSource.setGender("female");
				else if ((L.toString(-1)).equals("unknown"))
					IronSource.setGender("unknown");
			}
			L.pop(1);

			L.getField(1, "userId");				//This key is used for your unique user identifier (use a string as value)
			if (L.type(-1) == LuaType.STRING) {
				IronSource.setUserId(L.toString(-1));
			}
			L.pop(1);

			L.getField(1, "mediationSegment");		//This key is used for your user's mediation segment (use a string as value)
			if (L.type(-1) == LuaType.STRING) {
				IronSource.setMediationSegment(L.toString(-1));
			}
			L.pop(1);

			L.getField(1, "mediationType");			//This key is used for your ironSource mediation type (use a string as value)
			if (L.type(-1) == LuaType.STRING) {
				IronSource.setMediationType(L.toString(-1));
			}
			L.pop(1);

			return 0;
		}
	}

	private class getRewardedVideoPlacementInfo implements NamedJavaFunction {

		@Override
		public String getName() {
			return "getRewardedVideoPlacementInfo";
		}

		@Override
		public int invoke(LuaState L) {
			Placement placement = null;
			String rewardName = null;
			int	rewardAmount = 0;

			String placementName = L.toString( 1 );
			// When the SDK returns no placement, rewardName stays null and rewardAmount stays 0.
			placement = IronSource.getRewardedVideoPlacementInfo( placementName );

			if ( placement != null ) {
				rewardName = placement.getRewardName();
				rewardAmount = placement.getRewardAmount();
			}

			// Space for three fields is preallocated.
			L.newTable( 0, 3 );

			// A zero amount is sent as nil, and a nil field is absent from the table, so for an
			// unknown placement the table holds only isRewardedVideoPlacementCapped.
			if( rewardAmount != 0 ){ L.pushInteger( rewardAmount ); } else { L.pushNil(); }
			L.setField( -2, "rewardAmount" );

			if( rewardName != null ){ L.pushString( rewardName ); } else { L.pushNil(); }
			L.setField( -2, "rewardName" );

			L.pushBoolean( IronSource.isRewardedVideoPlacementCapped( placementName ) );
			L.setField( -2, "isRewardedVideoPlacementCapped" );

			return 1;
		}
	}

	private class getOfferwallCredits implements NamedJavaFunction {

		@Override
		public String getName() {
			return "getOfferwallCredits";
		}

		@Override
		public int invoke(LuaState L) {
			// Nothing comes back to Lua here; credit data reaches Lua only as wallCredited or
			// wallCreditsFailed events from the offerwall listener that init installed.
			IronSource.getOfferwallCredits();

			return 0;
		}
	}

	private class getSize implements NamedJavaFunction {

		@Override
		public String getName() {
			return "getSize";
		}

		@Override
		public int invoke(LuaState L) {

			// With no banner yet, nothing is returned and the Lua caller gets no values.
			if (mIronSourceBannerLayout != null) {
				L.getGlobal("display");
				L.pushString("actualContentHeight");
				L.getTable(-2);
				actualHeight = L.toNumber(-1);

				// The content width in Corona units, together with the screen width in pixels,
				// gives the scale used below.
				L.getGlobal("display");
				L.pushString("actualContentWidth");
				L.getTable(-2);
				actualWidth = L.toNumber(-1);

				DisplayMetrics metrics = new DisplayMetrics();
				Activity activity = CoronaEnvironment.getCoronaActivity();
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

				// Fixed pixel heights are used: 180 for the tablet size and 100 otherwise.
				if (LuaLoader.this.isTablet) {
					storeHeight = 180.0;
				} else {
					storeHeight = 100.0;
				}

				// Converts pixels to content units by dividing by pixels per unit. For example,
				// 1080 pixels over 360 units gives 3, so a height of 100 becomes about 33.3.
				L.pushNumber(storeHeight / (metrics.widthPixels / actualWidth));

				// Applies the same scale to the laid-out banner width: 360 / 1080 × 960 pixels
				// gives 320 units. A view that has not been laid out yet reports a width of 0.
				double bannerWidth = actualWidth / metrics.widthPixels * mIronSourceBannerLayout.getWidth();

				L.pushNumber(bannerWidth);

				// Height is returned first, then width; the two numbers pushed last are the
				// results.
				return 2;
			}

			return 0;
		}
	}

	private class getAdId implements NamedJavaFunction {

		@Override
		public String getName() {
			return "getAdId";
		}

		@Override
		public int invoke(LuaState L) {
			AdvertisingIdClient.Info adInfo = null;
			try {
				// Any of the caught failures leaves adInfo null, so Lua receives nil.
				adInfo = AdvertisingIdClient.getAdvertisingIdInfo(CoronaEnvironment.getApplicationContext());
			} catch (IOException e) {
				// Unrecoverable error connecting to Google Play services.
			} catch (GooglePlayServicesNotAvailableException e) {
				// Google Play services is not available entirely.
			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				e.printStackTrace();
			}
			if (adInfo != null) {
				String id = adInfo.getId();
				L.pushString(id);
			} else {
				L.pushNil();
			}
			return 1;
		}
	}

	private class destroyBanner implements NamedJavaFunction {

		@Override
		public String getName() {
			return "destroyBanner";
		}

		@Override
		public int invoke(LuaState L) {
			// Acts on the banner stored by the most recent show, or null if show never ran;
			// neither the field nor the view hierarchy is changed here.
			IronSource.destroyBanner(mIronSourceBannerLayout);
			return 0;
		}
	}

	private class debugMode implements NamedJavaFunction {

		@Override
		public String getName() {
			return "debugMode";
		}

		@Override
		public int invoke(LuaState L) {
			// Runs the SDK's integration check against the Corona activity; nothing is returned to
			// Lua.
			IntegrationHelper.validateIntegration(CoronaEnvironment.getCoronaActivity());
			return 0;
		}
	}
}
