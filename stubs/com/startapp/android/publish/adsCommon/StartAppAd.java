// Stand-in for the StartApp SDK: showing an ad only logs it.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Activity activity) {
        Log.i("StartApp", "ad shown");
    }

    public static void onBackPressed(Activity activity) {
        Log.i("StartApp", "back ad shown");
    }

    public static void disableSplash() {
    }
}
