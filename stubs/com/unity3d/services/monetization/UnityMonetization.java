// Stand-in for the Unity Ads SDK: once initialized, every placement is ready when the main looper
// next runs; no ad server is reached.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {
    static boolean ready;

    public static void initialize(Activity activity, String gameId, Object listener, boolean testMode) {
        readyOnNextLoop();
    }

    /** Not ready until the main looper next runs, as if the placement were being fetched. */
    public static void readyOnNextLoop() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> ready = true);
    }

    public static boolean isReady(String placementId) {
        // Ignores placementId, unlike Unity Ads, which tracks each placement.
        return ready;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }
}
