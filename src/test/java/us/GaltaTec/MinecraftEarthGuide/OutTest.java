/*
 * Robolectric tests that drive the Out activity through its step pictures and check the picture,
 * caption, ads and rating dialog after each tap. Each test gets a fresh activity from launch() and
 * an empty log. Ad shows are read back from log messages containing "shown". ads() clears the log,
 * so each call returns only what was shown since the previous call. press() idles the main looper
 * after a dialog click so that work posted by the click runs before the next assertion.
 */
package us.GaltaTec.MinecraftEarthGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OutTest {
    private Out out;

    @Before
    public void launch() {
        // setup() runs create, start and resume. Clearing the log afterwards drops anything logged
        // during startup.
        out = Robolectric.buildActivity(Out.class).setup().get();
        ShadowLog.clear();
    }

    private String drawable() {
        // Works only for a drawable set from a resource id, whose entry name is compared here
        // instead of the Drawable object.
        return out.getResources().getResourceEntryName(shadowOf(out.image.getDrawable()).getCreatedFromResId());
    }

    private void tap(int times) {
        for (int i = 0; i < times; i++) out.image.performClick();
    }

    private List<String> ads() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.contains("shown")) shown.add(item.msg);
        ShadowLog.clear();
        return shown;
    }

    private AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dismissed dialog stays the latest one, so it is treated as none. This lets
        // assertNull(dialog()) mean that no dialog is open.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void press(int button) {
        // Throws NullPointerException if no dialog is showing, so callers must open one first.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnStepZeroFullScreen() {
        assertEquals("zqqwsq", drawable());
        assertEquals("Click Let's Play button to run the game", out.text.getText().toString());
        assertTrue(out.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        int flags = out.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void tapsStepImageAndCaptionTogetherAndWrap() {
        tap(1);
        assertEquals("zdfff", drawable());
        assertEquals("Please wait for a few seconds while the game will load", out.text.getText().toString());
        // 1 + 11 taps reach step 12. The next tap wraps to step 0, so the pictures cycle through
        // 13 steps.
        tap(11);
        assertEquals("zzzz", drawable());
        assertEquals("Play the game!", out.text.getText().toString());
        tap(1);
        assertEquals("zqqwsq", drawable());
        assertEquals("Click Let's Play button to run the game", out.text.getText().toString());
    }

    @Test
    public void everySecondStepShowsAnAd() {
        tap(1);
        assertTrue(ads().isEmpty());
        tap(1);
        assertEquals(List.of("interstitial shown: " + Out.admobAdsID5Dollars), ads());
        assertNull(dialog());
    }

    @Test
    public void laterEvenStepsAskForARating() {
        tap(4);
        // Discards the ad logged on step 2, so the next count covers only the dialog's "no"
        // button.
        ads();
        assertEquals("Can you help?", shadowOf(dialog()).getTitle());
        assertFalse(shadowOf(dialog()).isCancelable());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, ads().size());
        tap(2);
        // Taps to step 6; the rating dialog opens again after "no".
        press(AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(out).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=us.GaltaTec.MinecraftEarthGuide", started.getDataString());
        assertTrue(out.getSharedPreferences(out.getPackageName(), Context.MODE_PRIVATE).getBoolean("rated", false));
        assertTrue(ads().isEmpty());
        // Step 8, after rating: no dialog, but the usual ad still shows.
        tap(2);
        assertNull(dialog());
        assertEquals(1, ads().size());
    }

    @Test
    public void backShowsAnAdAndCloses() {
        out.onBackPressed();
        assertEquals(List.of("interstitial shown: " + Out.admobAdsID5Dollars), ads());
        assertTrue(out.isFinishing());
    }

    @Test
    public void firstReadyNetworkWinsAndBackFallsToStartApp() {
        // Preferences are written before tapping; the activity was already launched with the
        // defaults.
        RuntimeEnvironment.getApplication().getSharedPreferences(out.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("first", false).putBoolean("rated", true).commit();
        tap(10);
        // Ten taps pass five even steps, and each one shows a different network in this order.
        assertEquals(List.of("interstitial shown: " + Out.admobAdsID5Dollars,
                "interstitial shown: " + Out.admobAdsID3Dollars, "video shown: video",
                "interstitial shown: " + Out.admobAdsID, "ad shown"), ads());
        out.onBackPressed();
        assertEquals(List.of("back ad shown"), ads());
        assertTrue(out.isFinishing());
    }
}
