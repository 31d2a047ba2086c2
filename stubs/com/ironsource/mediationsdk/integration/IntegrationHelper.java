// Stand-in for the ironSource SDK (an ad service, not here): see README.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Arrays;

/** Checks that the app declares the permission for the SDK and logs the result. */
public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        String tag = "IntegrationHelper";
        Log.i(tag, "Verifying integration of " + activity.getPackageName());
        String[] declared;
        try {
            declared = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            declared = null;
        }
        // Checks INTERNET only; the real helper also verifies adapters and activities.
        boolean found = declared != null && Arrays.asList(declared).contains("android.permission.INTERNET");
        Log.i(tag, "android.permission.INTERNET - " + (found ? "VERIFIED" : "MISSING"));
    }
}
