/*
 * Runs a tap-through guide in which each tap on the image moves to the next picture and caption,
 * and every second step may show a full-screen ad or a one-time rating prompt. onCreate sets up a
 * full-screen window and starts the AdMob, Unity, Flurry and StartApp SDKs. It also preloads three
 * AdMob interstitials, then binds the views and the click handler. ads() and onBackPressed() try
 * the ad providers in the same order, and neither shows an ad until the time cutoff has passed.
 * The SharedPreferences flags "first" and "rated" persist across launches and decide whether a
 * step shows an ad or asks for a rating.
 */
package us.GaltaTec.MinecraftEarthGuide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class Out extends Activity {
    /**
     * Both activity and context hold this Activity, so the anonymous listeners can use it without
     * writing Out.this.
     */
    Activity activity=this;
    ImageView image;
    TextView text;

    /**
     * Slide pictures in display order; entry i goes with texts[i], so both arrays (13 entries
     * each) must keep the same length because they share one index.
     */
    int[] imgs = {R.drawable.zqqwsq, R.drawable.zdfff, R.drawable.z, R.drawable.zbtbg, R.drawable.zzaa, R.drawable.zw, R.drawable.zz, R


            .drawable.znnn, R.drawable.zfgggg, R.drawable.zqwasq, R.drawable.zzzzzz, R.drawable.zq, R.drawable
            .zzzz};
	/**
	 * Index of the slide on screen, kept in 0..imgs.length-1 by the wrap in the click handler; it
	 * starts at 0 in each new instance.
	 */
	int current=0;
	String[] texts={"Click Let's Play button to run the game","Please wait for a few seconds while the game will load",
            "On first run you have to download additional data","Wait until game will download and extract all data"
            ,"On first run you also need to log in to your Microsoft account","If you don't have it - " +
            "create account and enter your e-mail","Enter your password for Microsoft account","Enter your birth date and country","Enter your name","Log in to your e-mail and verify " +
            "the address for Microsoft account","Wait while game will sign in with your account","Be nice! It's a standard window at first run :)",
            "Play the game!"};
    /**
     * Private preferences file named after the package; it holds "first" (read with default true)
     * and "rated" (read with default false).
     */
    SharedPreferences prefs;
    /**
     * Used in onCreate: flurryID goes to FlurryAgent, admobID to MobileAds, the three interstitial
     * ids to the AdMob ad units, startapp to StartAppSDK and unityID to UnityMonetization.
     */
    public static final String flurryID = "YOUR_FLURRY_API_KEY";
    public static final String admobID = "YOUR_ADMOB_APP_ID";
    public static final String admobAdsID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String admobAdsID3Dollars = "YOUR_ADMOB_INTERSTITIAL_ID_2";
    public static final String admobAdsID5Dollars = "YOUR_ADMOB_INTERSTITIAL_ID_3";
    public static final String startapp = "YOUR_STARTAPP_APP_ID";
    public static final String unityID = "YOUR_UNITY_GAME_ID";
    // Ads are only shown after this moment (epoch millis)
    public static final long time = 1581058800000l;
    /**
     * Preloaded in onCreate; each one reloads after it is closed, so it can be shown again on a
     * later step.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAd2, mInterstitialAd3;

    /**
     * Shows at most one ad, trying the first, second, Unity "video" and third sources in order;
     * StartApp comes last and is called without a ready check.
     */
    private void ads()
    {
        if (System.currentTimeMillis() > time)
        {
            if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
            else if (mInterstitialAd2.isLoaded()) mInterstitialAd2.show();
            else if (UnityMonetization.isReady("video"))
            {
                PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
                // Only SHOW_AD content can be cast to ShowAdPlacementContent and shown.
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD"))
                {
                    ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
                    // The null listener means nothing runs when the Unity ad ends.
                    showAdPlacementContent.show(Out.this, null);
                }
            }
            else if (mInterstitialAd3.isLoaded()) mInterstitialAd3.show();
            else StartAppAd.showAd(activity);
        }
    }
    /**
     * The listeners set here replace the reload listeners from onCreate, so closing the ad calls
     * finish() instead of preloading the next one.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() > time) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
                mInterstitialAd.show();
            }
            else if (mInterstitialAd2.isLoaded())
            {
                mInterstitialAd2.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
                mInterstitialAd2.show();
            }
            else if (UnityMonetization.isReady("video"))
            {
                PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD"))
                {
                    ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
                    // The activity closes when the Unity ad finishes, whatever its FinishState.
                    showAdPlacementContent.show(this, new IShowAdListener() {
                        @Override
                        public void onAdStarted(String placementId) {

                        }

                        @Override
                        public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                            finish();
                        }
                    });
                }
            }
            else
                {
                // When no ad is ready, StartApp receives the press first, then the default
                // handling closes the activity.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }
        }

    }
    Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, which is why window setup comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MobileAds.initialize(this,
                admobID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(admobAdsID5Dollars);
        // Loading starts here, so an interstitial may already be ready by the first even step.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading after each close keeps an ad available for the next even step.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(admobAdsID3Dollars);
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd3 = new InterstitialAd(this);
        mInterstitialAd3.setAdUnitId(admobAdsID);
        mInterstitialAd3.loadAd(new AdRequest.Builder().build());
        mInterstitialAd3.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd3.loadAd(new AdRequest.Builder().build());
            }
        });
        // The false argument turns off Unity test mode; no initialization listener is passed.
        UnityMonetization.initialize(this, unityID, null, false);
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .build(this, flurryID);
        StartAppSDK.init(this, startapp, false);
        // Stops StartApp from showing its own splash ad when the app starts.
        StartAppAd.disableSplash();
        setContentView(R.layout.out);
        image=findViewById(R.id.qhh);
        text=findViewById(R.id.text);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Shows slide 0 before any tap.
        image.setImageResource(imgs[current]);
        text.setText(texts[current]);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Advance and wrap: for example, from index 12, current becomes 13, which equals
                // imgs.length (13), so it resets to 0.
                current++;
                if(current==imgs.length)
                    current=0;

                    image.setImageResource(imgs[current]);
                text.setText(texts[current]);
                // Only even indices (2, 4, ... 12, and 0 after a wrap) can show an ad or the
                // prompt; odd steps only change the slide.
                if(current%2==0)
                {
                    // "first" is true only until the first even step, so the first even step of a
                    // fresh install always goes straight to an ad.
                    if (prefs.getBoolean("first", true))
                    {
                        ads();
                    }
                    else if (!prefs.getBoolean("rated", false))
                    {
                        // The dialog cannot be cancelled, so the user must press Yes or No before
                        // the guide continues.
                        new AlertDialog.Builder(context)
                                .setTitle("Can you help?")
                                .setCancelable(false)
                                .setMessage("Please rate game if you like it")
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                       // No leaves "rated" false, so the prompt comes back on the
                                       // next even step.
                                       ads();
                                    }
                                })
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // The market: URI opens the store listing for this
                                            // package; if no app can handle it, startActivity
                                            // throws and an ad is shown instead.
                                            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                            ads();
                                        }
                                        // "rated" is stored as true even when the store failed to
                                        // open, so the prompt never appears again and later even
                                        // steps call ads().
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean("rated", true);
                                        editor.commit();
                                    }
                                }).show();
                    }
                    else ads();
                    // This runs as soon as show() returns, before the dialog is answered; for
                    // example, a fresh install shows an ad at slide 2 and the rating prompt at
                    // slide 4.
                    prefs.edit().putBoolean("first",false).commit();
                }
            }
        });
	}
	}
