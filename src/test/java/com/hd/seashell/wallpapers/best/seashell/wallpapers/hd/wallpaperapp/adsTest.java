/*
 * Checks the ad placements end to end. Each test publishes a config whose launch and gallery
 * placements are chord strings, relaunches the app on it, and reads what the ad libraries printed,
 * the daily counters arabic keeps and the shared preloaded interstitial. Setup captures System.out
 * and launches once, so the bundled names are in the preferences. Teardown restores the console
 * and empties the database node.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/** The ads: launch placements, the gallery placement, the countdown, resume and the three networks. */
@RunWith(RobolectricTestRunner.class)
public class adsTest {
    /**
     * Collects everything printed, so the "shown" lines the ad libraries write can be searched.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;
    String launchAdName, galleryAdName;

    @Before
    public void launchOnce() throws Exception {
        // Kept so it can be restored after each test; otherwise later output would keep landing in
        // this buffer.
        console = System.out;
        System.setOut(new PrintStream(printed, true));
        apps.launchOnce();
        // Read only after launchOnce, since the bundled config puts these names into the
        // preferences; the counters below are looked up by them.
        launchAdName = apps.median().getString("unfamiliar", "");
        galleryAdName = apps.median().getString("programmer", "");
    }

    @After
    public void forgetNode() {
        System.setOut(console);
        apps.node().setValue(null);
    }

    @Test
    public void launchShowsTheLaunchAdOnceLoadedCountsItAndPreloadsTheGalleryAd() throws Exception {
        // Through chord, "admob,launch-unit,0,5,5,0,1,200" gives network admob, unit launch-unit,
        // no delay, 5 shows and 5 clicks a day, startAdFrom 0, showAdEvery 1 and dailyAdLimit 200;
        // quiet holds the gallery ad back.
        Activity screen = apps.relaunchWith(quiet(apps.config("admob,launch-unit,0,5,5,0,1,200",
                "admob,gallery-unit,0,5,5,0,1,200"))).get();

        assertTrue(printed.toString().contains("admob interstitial shown: launch-unit"));
        assertEquals(1, arabic.shownToday(screen, launchAdName));
        // The name stored under "remotely" keys a second counter that rises with the launch show
        // too.
        assertEquals(1, arabic.shownToday(screen, apps.median().getString("remotely", "")));
        assertEquals(galleryAdName, arabic.preloadedAdName);
        assertTrue(arabic.isPreloadedReady(screen));
    }

    @Test
    public void aLiftEqualToGreenTurnsOnErrorToastsAndSkipsBothAds() throws Exception {
        eyewear config = apps.config("admob,launch-unit,0,5,5,0,1,200", "admob,other-unit,0,5,5,0,1,200");
        // apps.config sets lift to the "origin" value; "green" instead must turn on "occupation",
        // print nothing and leave the preloaded instance untouched.
        config.lift = apps.median().getString("green", "");
        InterstitialAd preloaded = arabic.admobInterstitialShared;
        Activity screen = apps.relaunchWith(config).get();

        assertTrue(apps.median().getBoolean("occupation", false));
        assertEquals("", printed.toString());
        assertEquals(0, arabic.shownToday(screen, launchAdName));
        assertSame(preloaded, arabic.admobInterstitialShared);
    }

    @Test
    public void theDailyShowLimitStopsTheLaunchAd() throws Exception {
        // A daily show limit of 1 in the fourth field; the empty gallery placement gives chord all
        // zeros.
        eyewear config = apps.config("admob,launch-unit,0,1,5,0,1,200", "");
        apps.relaunchWith(config);
        Activity again = start.launch(RuntimeEnvironment.getApplication(), true).get();

        // Counts occurrences: text holding the marker once splits into two parts, so length minus
        // 1 gives 1; the line goes on after the marker, so no trailing empty part is dropped.
        assertEquals(1, printed.toString().split("admob interstitial shown").length - 1);
        assertEquals(1, arabic.shownToday(again, launchAdName));
    }

    @Test
    public void enoughGalleryViewsShowThePreloadedAdAtOnce() throws Exception {
        // The empty launch placement shows nothing at launch, and without quiet, washable and
        // hughes stay at 0 from apps.config.
        Activity screen = apps.relaunchWith(apps.config("", "admob,gallery-unit,0,1,5,0,1,200")).get();
        browse(screen);

        assertTrue(printed.toString().contains("admob interstitial shown: gallery-unit"));
        assertEquals(1, arabic.shownToday(screen, galleryAdName));
    }

    @Test
    public void withADelayTheGalleryAdWaitsForTheCountdownsResult() throws Exception {
        Activity screen = apps.relaunchWith(apps.config("", "admob,gallery-unit,3000,1,5,0,1,200")).get();
        browse(screen);
        // A 3000 ms delay sends the gallery ad through the aviation countdown, started for a
        // result with the delay in "phone"; nothing is shown yet.
        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(aviation.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(3000, countdown.intent.getLongExtra("phone", 0));
        assertFalse(printed.toString().contains("gallery-unit"));

        // The countdown is built from that same intent and idled for the full delay, then its
        // result goes back to the gallery screen; the last idle runs the show that follows.
        Activity shown = Robolectric.buildActivity(aviation.class, countdown.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shadowOf(screen).receiveResult(countdown.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(printed.toString().contains("admob interstitial shown: gallery-unit"));
    }

    @Test
    public void theCountdownShowsItsMessageForTheDelayThenFinishesOk() {
        Intent intent = new Intent().putExtra("phone", 3000L).putExtra("numeric", "Next");
        Activity countdown = Robolectric.buildActivity(aviation.class, intent).setup().get();
        assertEquals("Next", apps.shownText(countdown));

        // At 2900 ms, 100 short of the 3000 in "phone", it is still open; the last 100 ms finish
        // it with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
    }

    @Test
    public void resumePreloadsTheGalleryAdUnlessOneIsReadyAndDestroyReleasesIt() throws Exception {
        ActivityController<? extends Activity> screen =
                apps.relaunchWith(quiet(apps.config("", "admob,gallery-unit,0,5,5,0,1,200")));
        InterstitialAd preloaded = arabic.admobInterstitialShared;

        // With a loaded ad already shared, resuming keeps the same instance; once it is cleared,
        // resuming loads a new one, and settle lets its load callback run.
        screen.pause().resume();
        assertSame(preloaded, arabic.admobInterstitialShared);

        arabic.admobInterstitialShared = null;
        screen.pause().resume();
        start.settle();
        assertTrue(arabic.admobInterstitialShared.isLoaded());

        screen.pause().stop().destroy();
        assertNull(arabic.admobInterstitialShared);
    }

    @Test
    public void facebookAdsAreLoadedShownAndCounted() throws Exception {
        Activity screen = apps.relaunchWith(quiet(apps.config("facebook,fb-launch,0,5,5,0,1,200",
                "facebook,fb-gallery,0,5,5,0,1,200"))).get();

        assertTrue(printed.toString().contains("facebook interstitial shown: fb-launch"));
        assertEquals(1, arabic.shownToday(screen, launchAdName));
        assertTrue(arabic.isPreloadedReady(screen));
    }

    @Test
    public void unityAdsAreShownAndTheirCompletionCountedAsAClick() throws Exception {
        // chord splits only on commas, so the unit keeps its "#" as "game-1#launch".
        Activity screen = apps.relaunchWith(quiet(apps.config("unity,game-1#launch,0,5,5,0,1,200",
                "unity,game-1#gallery,0,5,5,0,1,200"))).get();

        assertTrue(printed.toString().contains("unity ad shown: game-1#launch"));
        assertEquals(1, arabic.shownToday(screen, launchAdName));
        // The unity ad's completion counts as a click under both the launch name and the
        // "remotely" name.
        assertEquals(1, arabic.clickedToday(screen, launchAdName));
        assertEquals(1, arabic.clickedToday(screen, apps.median().getString("remotely", "")));
        assertTrue(arabic.isPreloadedReady(screen));
    }

    /** Keeps the gallery placement from firing while the screen is browsed. */
    private static eyewear quiet(eyewear config) {
        config.washable = 1000;
        config.hughes = 1000;
        return config;
    }

    private static void browse(Activity screen) throws InterruptedException {
        Gallery gallery = screen.findViewById(R.id.wont);
        for (int i = 1; i <= 6; i++) {
            // i % 3 for i = 1..6 selects 1, 2, 0, 1, 2, 0, so every step changes the item; settle
            // after each lets its decode and callbacks finish first.
            gallery.setSelection(i % 3);
            start.settle();
        }
    }
}
