/*
 * Callers first run loadSettings and setAdType. They then either call loadAndShow, which shows its
 * ad from the network's load callback, or call preload, poll isPreloadedReady and then call
 * showPreloaded. Both show paths count the show under a dated key. They then call showAd directly
 * or start the aviation countdown screen, whose RESULT_OK result comes back through handleResult
 * into showAd. The static fromCallback flag, written by whichever show path ran last, decides
 * which slot showAd uses. Clicks are counted inside the listeners, and isAdDue meters the requests
 * for each placement.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that requests interstitials from one of three networks and keeps request, show and
 * click counts in the "median" preferences. All state is static, so each slot holds one ad at a
 * time and a later request replaces the earlier one. loadSettings and setAdType must run before the
 * other methods, because they set the separator, the empty value and adType, which the rest
 * dereference.
 */
public class arabic {



    /**
     * Slot filled by loadAndShow and shown by showAd when fromCallback is true; each AdMob
     * loadAndShow replaces it and release sets it to null.
     */
    private static InterstitialAd admobInterstitial;

    /**
     * Built fresh by each AdMob load in loadAndShow and preload, so it holds whichever request was
     * made last.
     */
    private static AdRequest adRequest;

    /**
     * Activity of the latest loadAndShow or preload call; load callbacks show through it, Unity
     * shows from it, and showPreloaded and isPreloadedReady compare its class name with the
     * caller's.
     */
    private static Activity currentActivity;
    /**
     * Slot filled by preload, polled by isPreloadedReady and shown by showAd when fromCallback is
     * false.
     */
    public static InterstitialAd admobInterstitialShared;

    /**
     * Audience Network counterpart of admobInterstitial, filled by loadAndShow.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Audience Network counterpart of admobInterstitialShared, filled by preload.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitialShared;


    /**
     * Game and placement ids split from loadAndShow's adUnit; both are cleared before each split,
     * so an adUnit that does not split into two parts leaves them empty.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    /**
     * Same pair for preload, read by isPreloadedReady and by showAd when fromCallback is false.
     */
    public static String sharedUnityGameId = "";
    public static String sharedUnityPlacementId = "";

    /**
     * Incremented by each loadAndShow and preload call and read only by isPreloadedReady.
     */
    private static int adRequestCount;
    /**
     * Request code for the countdown screen, parsed once in loadSettings; handleResult ignores
     * results that carry any other code.
     */
    private static int requestCode;
    /**
     * Handle to the "median" preferences, reassigned on entry by most public methods from whatever
     * context they get; showAd and release use whichever handle was stored last.
     */
    private static SharedPreferences prefs;
    /**
     * Lower-cased network name from setAdType; every dispatch compares it with the three names
     * read in loadSettings.
     */
    private static String adType;
    /**
     * Application context of showPreloaded's activity, used for toasts there and in showAd; it
     * stays null until showPreloaded has run.
     */
    private static Context appContext;
    /**
     * Context for error toasts on the load paths, set to the latest requesting activity.
     */
    private static Context hostContext;
    /**
     * Activity given to showPreloaded; it starts the countdown screen on that path.
     */
    private static Activity hostActivity;
    private static boolean fromCallback;
    /**
     * Separator removed from java.sql.Date's yyyy-mm-dd text to build the day stamp inside every
     * counter key; it is set in loadSettings.
     */
    private static String dateSeparator;
    /**
     * Network names read from preferences in loadSettings; adType must equal one of them exactly
     * to select a network.
     */
    private static String fbAdType;
    private static String admobAdType;
    private static String unityAdType;
    /**
     * Fallback for the request code when "monophonic" is absent; it must parse as an int or
     * loadSettings throws NumberFormatException.
     */
    private static String defaultRequestCode;
    /**
     * Default for preference reads and the replacement for dateSeparator; it is null until
     * loadSettings runs.
     */
    private static String empty;

    /**
     * Text appended to failure codes and error messages in logs and toasts.
     */
    private static String logSuffix;

    /**
     * Ad name under which loadAndShow's listeners count clicks; it is read when a click happens,
     * not when the listener is made.
     */
    public static String loadedAdName;
    /**
     * Ad name under which preload's listeners count clicks, read the same way.
     */
    public static String preloadedAdName;
    /**
     * Latest name requested through either load path.
     */
    public static String lastAdName;

    /**
     * Name of the ad most recently passed to showPreloaded or showLoaded.
     */
    public static String shownAdName;

    /**
     * adType is compared with equals against the network names read in loadSettings, so those
     * stored names must be lower case to match. A null argument throws here.
     */
    public static void setAdType(String adType) {
        arabic.adType = adType.toLowerCase();
    }

    // Reads the ad network names and settings from preferences once
    public static void loadSettings(Activity activity) {

        // getString with a non-null default returns a string, so fbAdType is null only before the
        // first run. Later calls, even from other activities, keep the first values and do not
        // reset adRequestCount.
        if (arabic.fbAdType == null) {

            prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

            adRequestCount = 0;

            empty = "";
            logSuffix = prefs.getString("albert", empty);
            defaultRequestCode = prefs.getString("nato", empty);
            fbAdType = prefs.getString("clusters", empty);
            admobAdType = prefs.getString("cameltoe", empty);
            unityAdType = prefs.getString("senator", empty);

            // A non-numeric stored value or fallback throws NumberFormatException here, outside
            // any catch, after the names above are set, so a later call skips this block.
            requestCode = Integer.parseInt(prefs.getString("monophonic", defaultRequestCode));

            // java.sql.Date prints as yyyy-mm-dd, so removing this separator gives the eight-digit
            // day stamp used in the counter keys.
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's show count for adName, as written by showPreloaded and showLoaded. The key
     * embeds the date, so the count starts from zero each day.
     */
    public static long shownToday(Activity anyActivity, String adName) {
        // Key is "athlon", then the day stamp, then adName, which matches what the show paths
        // increment; dateSeparator must already be set or replace throws.
        String showCountKey = "athlon" + new Date(System.currentTimeMillis()).toString().replace(arabic.dateSeparator, arabic.empty) + adName;
        // The caller's handle replaces prefs, and later showAd calls reuse it.
        prefs = anyActivity.getSharedPreferences("median", Context.MODE_PRIVATE);

        return prefs.getLong(showCountKey, 0);
    }

    /**
     * Returns today's click count for adName, as written by the ad listeners in loadAndShow and
     * preload.
     */
    public static long clickedToday(Activity anyActivity, String adName) {
        // Same scheme with the "kramer" prefix that the click listeners increment.
        String clickCountKey = "kramer" + new Date(System.currentTimeMillis()).toString().replace(arabic.dateSeparator, arabic.empty) + adName;
        prefs = anyActivity.getSharedPreferences("median", Context.MODE_PRIVATE);

        return prefs.getLong(clickCountKey, 0);
    }

    // Counts a request for the placement and tells whether an ad is due
    public static Boolean isAdDue(Activity activity, String adName, Long startAdFrom, Long showAdEvery, Long dailyAdLimit) {
        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();

        // Per-placement request counter with no day stamp; it is incremented and saved on every
        // call, whether or not an ad turns out due.
        String adPlacementKey = "firearms" + adName;
        // A missing key reads as 0, so the first call ever sees a count of 1.
        Long adCount = prefs.getLong(adPlacementKey, 0);
        adCount = adCount + 1;

        editor.putLong(adPlacementKey, adCount);
        editor.apply();

        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

        // The limit check reads the count stored under "kettle" plus adName, which also has no day
        // stamp, and compares it with dailyAdLimit.
        String clickCountKey = "kettle" + adName;
        Long dailyClickCount = prefs.getLong(clickCountKey, 0);

        // Example: startAdFrom 2 and showAdEvery 3 give true at counts 3, 6 and 9 (interval 0, 3,
        // 6) and false at 4 and 5, and any count up to startAdFrom is false. showAdEvery must be
        // nonzero, since long % 0 throws ArithmeticException, and null Long arguments throw on
        // unboxing.
        Long interval = adCount - startAdFrom - 1;

        if (adCount > startAdFrom && interval % showAdEvery == 0 && dailyClickCount < dailyAdLimit)
            return true;
        else
            return false;
    }

    /**
     * Loads an interstitial for adName and shows it as soon as it loads: each network goes through
     * showLoaded, which counts the show and may insert the countdown screen. Unity shows once its
     * placement reports ready.
     */
    public static void loadAndShow(final String adUnit, final Activity activity, final Long delay, final String adName) {

        // prefs is set before the try so that the catch can read the "occupation" flag.
        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

        try {
            // The listeners below read currentActivity and hostContext when they fire, so a
            // request made in between changes where the ad is shown and where toasts go.
            currentActivity = activity;
            hostContext = activity;
            // loadedAdName keys the click counts of this ad, and a later call replaces it.
            loadedAdName = adName;
            lastAdName = adName;
            // Counted before a network is chosen, so an adType that matches no branch still raises
            // it even though nothing is requested.
            adRequestCount = adRequestCount + 1;

            // adType is null until setAdType runs, and the resulting exception lands in the catch
            // below.
            if (adType.equals(admobAdType)) {

                // A new InterstitialAd replaces any earlier loadAndShow ad, and showAd can no
                // longer reach the old one.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adUnit);

                adRequest = new AdRequest.Builder()
                        .build();

                admobInterstitial.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                        if (admobInterstitial != null) {
                            // Uses the activity stored at request time, which a later loadAndShow
                            // or preload call may have replaced.
                            showLoaded(currentActivity, delay, adName);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The error code plus logSuffix goes to stdout; a toast follows only when
                        // the "occupation" preference is true.
                        System.out.println(i + logSuffix);
                        if (prefs.getBoolean("occupation", false)) {
                            Toast.makeText(hostContext, i + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {

                    }

                    // Called when the user leaves the app after clicking the ad
                    public void onAdLeftApplication() {

                        // Each click adds one to two dated counters: one under loadedAdName and
                        // one under the name held in the "remotely" preference, which every click
                        // listener bumps whatever the ad name.
                        Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();

                        String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + loadedAdName;
                        long clickCount = prefs.getLong(clickCountKey, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(clickCountKey, clickCount);

                        String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                        long localClickCount = prefs.getLong(localClickCountKey, 0);
                        localClickCount = localClickCount + 1;
                        editor.putLong(localClickCountKey, localClickCount);

                        editor.apply();

                        // Reopens the "median" file through currentActivity; it is the same file,
                        // so the counts just written stay visible.
                        prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {

                    }

                });
                // Showing happens in onAdLoaded, so the ad appears when loading completes rather
                // than when this call returns.
                admobInterstitial.loadAd(adRequest);
            }
            else if (adType.equals(fbAdType)) {

                // Audience Network path: adUnit is the placement id, onAdLoaded shows through
                // showLoaded, and onAdClicked counts in the same way as AdMob's
                // onAdLeftApplication.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnit);

                fbInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(final Ad ad, AdError adError) {
                        // The error message goes to stdout, with a toast only when "occupation" is
                        // true.
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("occupation", false)) {
                            Toast.makeText(hostContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        if (fbInterstitial != null) {
                            // showLoaded receives the delay and adName that were captured when
                            // this listener was made.
                            showLoaded(currentActivity, delay, adName);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        // Adds one to today's counter under loadedAdName and to today's counter
                        // under the "remotely" name.
                        Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();

                        String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + loadedAdName;
                        long clickCount = prefs.getLong(clickCountKey, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(clickCountKey, clickCount);

                        String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                        long localClickCount = prefs.getLong(localClickCountKey, 0);
                        localClickCount = localClickCount + 1;
                        editor.putLong(localClickCountKey, localClickCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitial.loadAd();
            }
            else if (adType.equals(unityAdType)) {

                // adUnit must have the form "gameId#placementId": for example "123#video" gives
                // game "123" and placement "video", while a string without "#" gives one part.
                String[] parts = adUnit.split("#");

                unityGameId = "";
                unityPlacementId = "";

                if (parts.length == 2) {

                    unityGameId = parts[0];
                    unityPlacementId = parts[1];

                    // Initialization and its listener are set up only while the placement is not
                    // ready; if it already is, this call starts nothing and shows nothing.
                    if (!UnityAds.isReady(unityPlacementId)) {

                        // The last argument is the "occupation" preference, passed as the UnityAds
                        // test-mode flag.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                                // Readiness events for other placements are ignored; only this
                                // request's placement triggers showLoaded.
                                if (placementId.equals(unityPlacementId)) {
                                    showLoaded(currentActivity, delay, adName);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                // A completed play and an error are both counted in the same dated
                                // "kramer" keys as clicks, while a skip changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();

                                    String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + loadedAdName;
                                    long clickCount = prefs.getLong(clickCountKey, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(clickCountKey, clickCount);

                                    String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                                    long localClickCount = prefs.getLong(localClickCountKey, 0);
                                    localClickCount = localClickCount + 1;
                                    editor.putLong(localClickCountKey, localClickCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {

                                }
                                else if (finishState == UnityAds.FinishState.ERROR) {

                                    Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();

                                    String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + loadedAdName;
                                    long clickCount = prefs.getLong(clickCountKey, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(clickCountKey, clickCount);

                                    String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                                    long localClickCount = prefs.getLong(localClickCountKey, 0);
                                    localClickCount = localClickCount + 1;
                                    editor.putLong(localClickCountKey, localClickCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                                // Unity errors are printed and optionally toasted; nothing retries
                                // the request.
                                System.out.println(message);
                                if (prefs.getBoolean("occupation", false)) {
                                    Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("occupation", false));
                    }
                }
                else {
                    // Reached when adUnit does not split into exactly two parts; the toast shows
                    // the "potato" preference text.
                    if (prefs.getBoolean("occupation", false)) {
                        Toast.makeText(hostContext, prefs.getString("potato", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception error) {

            // Any exception thrown while requesting, such as a null adUnit on split, is printed
            // here and toasted only when "occupation" is true.
            System.out.println(error.getMessage());
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(hostContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial for adName without showing it. isPreloadedReady reports when it is
     * ready and showPreloaded shows it. It uses its own slots (admobInterstitialShared,
     * fbInterstitialShared, sharedUnityGameId/sharedUnityPlacementId), so loadAndShow's ad stays in
     * place, but currentActivity and the counters are shared.
     */
    public static void preload(final String adUnit, final Activity activity, final String adName) {

        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

        try {
            // These overwrite the activity and context that loadAndShow's pending callbacks will
            // use.
            currentActivity = activity;
            hostContext = activity;
            // preloadedAdName keys the click counts of this ad.
            preloadedAdName = adName;
            lastAdName = adName;
            adRequestCount = adRequestCount + 1;

            if (adType.equals(admobAdType)) {

                // Replaces any earlier preloaded AdMob ad; its onAdLoaded does nothing, so the ad
                // waits for isPreloadedReady and showPreloaded.
                admobInterstitialShared = new InterstitialAd(activity);
                admobInterstitialShared.setAdUnitId(adUnit);

                adRequest = new AdRequest.Builder()
                        .build();

                admobInterstitialShared.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Failures go to Log.e under the "jawahar" tag here rather than to stdout
                        // as in loadAndShow.
                        Log.e("jawahar", i + logSuffix);
                        if (prefs.getBoolean("occupation", false)) {
                            Toast.makeText(hostContext, i + logSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {

                    }

                    // Called when the user leaves the app after clicking the ad
                    public void onAdLeftApplication() {

                        // Counts clicks in the same way as loadAndShow's listener, but under
                        // preloadedAdName.
                        Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();

                        String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + preloadedAdName;
                        long clickCount = prefs.getLong(clickCountKey, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(clickCountKey, clickCount);

                        String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                        long localClickCount = prefs.getLong(localClickCountKey, 0);
                        localClickCount = localClickCount + 1;
                        editor.putLong(localClickCountKey, localClickCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {

                    }

                });
                // Loading starts here, and readiness is polled later rather than pushed through a
                // callback.
                admobInterstitialShared.loadAd(adRequest);
            }
            else if (adType.equals(fbAdType)) {

                // Audience Network preload; onAdLoaded stays empty and readiness is later polled
                // through isAdLoaded.
                fbInterstitialShared = new com.facebook.ads.InterstitialAd(activity, adUnit);

                fbInterstitialShared.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(final Ad ad, AdError adError) {

                        Log.e("jawahar", adError.getErrorMessage() + logSuffix);
                        if (prefs.getBoolean("occupation", false)) {
                            Toast.makeText(hostContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        Editor editor = prefs.edit();

                        String currentDate = new Date(System.currentTimeMillis()).toString();

                        String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + preloadedAdName;
                        long clickCount = prefs.getLong(clickCountKey, 0);
                        clickCount = clickCount + 1;
                        editor.putLong(clickCountKey, clickCount);

                        String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                        long localClickCount = prefs.getLong(localClickCountKey, 0);
                        localClickCount = localClickCount + 1;
                        editor.putLong(localClickCountKey, localClickCount);

                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                fbInterstitialShared.loadAd();
            }
            else if (adType.equals(unityAdType)) {

                // Uses the same "gameId#placementId" format as loadAndShow, and exactly two parts
                // are required.
                String[] parts = adUnit.split("#");

                sharedUnityGameId = "";
                sharedUnityPlacementId = "";

                if (parts.length == 2) {

                    sharedUnityGameId = parts[0];
                    sharedUnityPlacementId = parts[1];

                    // As in loadAndShow, initialization happens only while the placement is not
                    // ready; onUnityAdsReady is empty, so readiness is later read from
                    // UnityAds.isReady.
                    if (!UnityAds.isReady(sharedUnityPlacementId)) {

                        UnityAds.initialize(currentActivity, sharedUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) { }

                            @Override
                            public void onUnityAdsStart(String placementId) { }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

                                // Completed and errored plays add to the click counters under
                                // preloadedAdName, as in loadAndShow.
                                if (finishState == UnityAds.FinishState.COMPLETED) {

                                    Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();

                                    String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + preloadedAdName;
                                    long clickCount = prefs.getLong(clickCountKey, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(clickCountKey, clickCount);

                                    String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                                    long localClickCount = prefs.getLong(localClickCountKey, 0);
                                    localClickCount = localClickCount + 1;
                                    editor.putLong(localClickCountKey, localClickCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {

                                }
                                else if (finishState == UnityAds.FinishState.ERROR) {

                                    Editor editor = prefs.edit();

                                    String currentDate = new Date(System.currentTimeMillis()).toString();

                                    String clickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + preloadedAdName;
                                    long clickCount = prefs.getLong(clickCountKey, 0);
                                    clickCount = clickCount + 1;
                                    editor.putLong(clickCountKey, clickCount);

                                    String localClickCountKey = "kramer" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
                                    long localClickCount = prefs.getLong(localClickCountKey, 0);
                                    localClickCount = localClickCount + 1;
                                    editor.putLong(localClickCountKey, localClickCount);

                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

                                System.out.println(message);
                                if (prefs.getBoolean("occupation", false)) {
                                    Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show();
                                }                            }
                        }, prefs.getBoolean("occupation", false));
                    }
                }
            }
            else {

                // Reached when adType matches no network; the "potato" text is read through
                // hostContext, which opens the same "median" file as prefs.
                if (prefs.getBoolean("occupation", false)) {
                    Toast.makeText(hostContext, hostContext.getSharedPreferences("median", Context.MODE_PRIVATE).getString("potato", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {

            // Errors are printed and also logged with logSuffix.
            System.out.println(error.getMessage());
            Log.e("jawahar", error.getMessage() + logSuffix);

            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(hostContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * True only when the asking activity is of the same class as the one that last requested an ad
     * and the ad that preload loaded is ready. Any null or exception gives false.
     */
    public static boolean isPreloadedReady(Activity currentActivity) {

        // The static field and the parameter share a name: arabic.currentActivity is the last
        // requester, and the bare name is the caller.
        if (arabic.currentActivity == null) return false;

        if (currentActivity == null) return false;

        prefs = currentActivity.getSharedPreferences("median", Context.MODE_PRIVATE);

        String localClassName = arabic.currentActivity.getLocalClassName();
        String currentLocalClassName = currentActivity.getLocalClassName();

        // Example: a preload from one activity class and a check from another class return false
        // even when the ad is loaded.
        if (!localClassName.equals(currentLocalClassName)) {

            return false;
        }

        try {

            // Stays zero until loadAndShow or preload has run since loadSettings reset it.
            if (adRequestCount == 0) return false;

            if (adType.equals(admobAdType)) {

                // If there has been no AdMob preload, or release has cleared it, the ad is
                // reported as not ready.
                if (admobInterstitialShared == null) return false;

                return admobInterstitialShared.isLoaded();
            }
            else if (adType.equals(fbAdType)) {

                // isAdLoaded is polled because preload's onAdLoaded does nothing.
                if (fbInterstitialShared == null) return false;

                return fbInterstitialShared.isAdLoaded();
            }
            else if (adType.equals(unityAdType)) {

                // Clears loadAndShow's Unity ids, and only preload's placement
                // (sharedUnityPlacementId) is checked.
                unityGameId = "";
                unityPlacementId = "";

                return UnityAds.isReady(sharedUnityPlacementId);
            }
            else {

                // An adType matching none of the three names toasts the "potato" text and reports
                // not ready.
                if (prefs.getBoolean("occupation", false)) {
                    Toast.makeText(currentActivity, prefs.getString("potato", empty), Toast.LENGTH_LONG).show();
                }

                return false;
            }
        } catch (Exception error) {

            Log.e("jawahar", error.getMessage() + logSuffix);
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(currentActivity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the ad that preload loaded. It counts the show first, then either shows at once or,
     * for a nonzero delay, opens the countdown screen, whose result must reach handleResult before
     * the ad appears.
     */
    public static void showPreloaded(Activity activity, long delay, String adName) {

        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

        // showAd reads this flag to choose preload's ads (false) or loadAndShow's (true). Whichever
        // of showPreloaded and showLoaded ran last decides.
        fromCallback = false;

        try {
            // hostActivity starts the countdown screen on this path, and appContext is used for
            // toasts here and in showAd.
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            String localClassName = hostActivity.getLocalClassName();
            // Only loadAndShow or preload sets currentActivity. Before either runs this throws, and
            // the catch handles it.
            String currentLocalClassName = currentActivity.getLocalClassName();

            // A mismatch means the ad was requested from another activity class; the "imply" text
            // is toasted and nothing is counted or shown.
            if (!currentLocalClassName.equals(localClassName)) {

                if (prefs.getBoolean("occupation", false)) {
                    Toast.makeText(appContext, prefs.getString("imply", empty), Toast.LENGTH_LONG).show();
                }

                return;
            }

            arabic.shownAdName = adName;

            // The show is counted before the ad appears, so it counts even if the countdown is
            // left early or showAd finds no ad.
            Editor editor = prefs.edit();

            String currentDate = new Date(System.currentTimeMillis()).toString();

            String showCountKey = "athlon" + currentDate.replace(dateSeparator, empty) + adName;
            long showCount = prefs.getLong(showCountKey, 0);
            showCount = showCount + 1;
            editor.putLong(showCountKey, showCount);

            // Second dated counter under the "remotely" name, bumped by every show whatever the ad
            // name.
            String localShowCountKey = "athlon" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
            long localShowCount = prefs.getLong(localShowCountKey, 0);
            localShowCount = localShowCount + 1;
            editor.putLong(localShowCountKey, localShowCount);

            editor.apply();

            prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

            // delay is in milliseconds, as the countdown timer uses it; for example, 3000 keeps
            // the screen up about three seconds before showAd runs. A negative delay also opens
            // the screen, but no timer starts there, so no result comes back.
            if (delay != 0) {

                Intent i = new Intent(appContext, aviation.class);

                i.putExtra("phone", delay);
                i.putExtra("numeric", prefs.getString("numeric", empty));

                // The host activity has to forward onActivityResult to handleResult. requestCode
                // comes from loadSettings.
                hostActivity.startActivityForResult(i, requestCode);
            }
            else {
                showAd();
            }
        } catch (Exception error) {
            // Errors are logged and optionally toasted, and the show is not retried.
            Log.e("jawahar", error.getMessage() + logSuffix);
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called when loadAndShow's ad has loaded, to show it. Setting fromCallback to true makes
     * showAd pick admobInterstitial, fbInterstitial or unityPlacementId.
     */
    public static void showLoaded(Activity activity, long delay, String adName) {

        prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

        fromCallback = true;

        try {
            // No activity class check is made here; the load listeners call this method with
            // currentActivity.
            arabic.shownAdName = adName;

            Editor editor = prefs.edit();

            String currentDate = new Date(System.currentTimeMillis()).toString();

            // Same dated show counters as in showPreloaded, so shownToday sees shows from both
            // paths.
            String showCountKey = "athlon" + currentDate.replace(dateSeparator, empty) + adName;
            long showCount = prefs.getLong(showCountKey, 0);
            showCount = showCount + 1;
            editor.putLong(showCountKey, showCount);

            String localShowCountKey = "athlon" + currentDate.replace(dateSeparator, empty) + prefs.getString("remotely", empty);
            long localShowCount = prefs.getLong(localShowCountKey, 0);
            localShowCount = localShowCount + 1;
            editor.putLong(localShowCountKey, localShowCount);

            editor.apply();

            prefs = activity.getSharedPreferences("median", Context.MODE_PRIVATE);

            if (delay != 0) {

                // Only this path sets "brewery" to the "butler" value before the countdown;
                // aviation writes the same value in onCreate, and showAd later overwrites it with
                // the "judd" value.
                prefs.edit().putString("brewery", prefs.getString("butler", empty)).apply();

                // The intent uses hostContext from the last load request rather than the activity
                // argument.
                Intent i = new Intent(hostContext, aviation.class);

                i.putExtra("phone", delay);
                i.putExtra("numeric", prefs.getString("numeric", empty));

                // Started from currentActivity, so handleResult must be called from that activity's
                // onActivityResult.
                currentActivity.startActivityForResult(i, requestCode);
            }
            else {
                showAd();
            }
        } catch (Exception error) {

            // Errors here are toasted only when "occupation" is true and are not logged.
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(hostContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Drops both slots of the current network: AdMob references are set to null, Audience Network
     * ads are destroyed, Unity needs nothing, and an unknown type toasts the "potato" text. The
     * activity is used only for toasts.
     */
    public static void release(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(admobAdType)) {

                    if (admobInterstitialShared != null) {
                        admobInterstitialShared = null;
                    }

                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                }
                else if (adType.equals(fbAdType)) {

                    if (fbInterstitialShared != null) {
                        fbInterstitialShared.destroy();
                    }

                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                }
                else if (!adType.equals(unityAdType) && prefs.getBoolean("occupation", false)) {
                    Toast.makeText(activity, prefs.getString("potato", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {
            Log.e("jawahar", error.getMessage());
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Forwarded from the host activity's onActivityResult. Only loadSettings' request code with
     * RESULT_OK shows the ad, and a countdown closed with Back returns the default
     * RESULT_CANCELED, so nothing is shown.
     */
    static void handleResult(int request, int result, Intent data) {

        if (request == requestCode && result == Activity.RESULT_OK) {

            showAd();
        }
    }

    /**
     * Shows the slot that fromCallback selects for the current network, first writing the "judd"
     * preference value into "brewery". A null AdMob or Audience Network slot shows nothing and
     * gives no toast.
     */
    static void showAd() {

        try {
            // prefs is whichever handle the last caller stored, since this method takes no
            // context.
            String historic = prefs.getString("judd", empty);

            if (adType.equals(admobAdType)) {

                if (fromCallback) {

                    if (admobInterstitial != null) {

                        prefs.edit().putString("brewery", historic).apply();

                        admobInterstitial.show();
                    }
                }
                else {

                    if (admobInterstitialShared != null) {

                        prefs.edit().putString("brewery", historic).apply();

                        admobInterstitialShared.show();
                    }
                }
            }
            else if (adType.equals(fbAdType)) {

                if (fromCallback) {

                    if (fbInterstitial != null) {

                        prefs.edit().putString("brewery", historic).apply();

                        fbInterstitial.show();
                    }
                }
                else {

                    if (fbInterstitialShared != null) {

                        prefs.edit().putString("brewery", historic).apply();

                        fbInterstitialShared.show();
                    }
                }
            }
            else if (adType.equals(unityAdType)) {

                if (fromCallback) {

                    prefs.edit().putString("brewery", historic).apply();

                    // Uses loadAndShow's placement id, which is empty if isPreloadedReady ran on
                    // the Unity path or if adUnit did not split into two parts.
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else {

                    prefs.edit().putString("brewery", historic).apply();

                    // Uses preload's placement, which isPreloadedReady leaves unchanged.
                    UnityAds.show(currentActivity, sharedUnityPlacementId);
                }
            }
            else {

                // For an unknown adType the "potato" text is only toasted and nothing is shown.
                if (prefs.getBoolean("occupation", false)) {
                    Toast.makeText(appContext, prefs.getString("potato", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception error) {
            Log.e("jawahar", error.getMessage());
            if (prefs.getBoolean("occupation", false)) {
                Toast.makeText(appContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
