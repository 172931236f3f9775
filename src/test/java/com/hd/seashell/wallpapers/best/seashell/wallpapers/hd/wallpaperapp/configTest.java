/*
 * Checks how the remote config is loaded: a missing node gets the bundled default pushed, and a
 * node with another version is fetched, cached as JSON and applied. Without network or Play
 * services, the cached copy is applied instead. The private fetch reads the node back by idling
 * the main looper until its listener has run.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The remote config: pushed when missing, fetched when newer, the cached one offline. */
@RunWith(RobolectricTestRunner.class)
public class configTest {
    Context app = RuntimeEnvironment.getApplication();

    @After
    public void forgetNode() {
        // The node outlives a test, so it is emptied and each launch starts from a missing node.
        apps.node().setValue(null);
    }

    @Test
    public void aMissingNodeGetsTheDefaultConfigPushed() throws Exception {
        start.launch(app, true);

        pleased pushed = fetch();
        // The pushed version is the bundled "probation" value, and "swami" records it as the
        // applied version.
        assertEquals(apps.number("probation"), pushed.titans);
        assertEquals(apps.number("adams"), pushed.including.classics);
        assertEquals(apps.median().getString("origin", ""), pushed.including.lift);
        assertEquals(apps.number("probation"), apps.median().getLong("swami", 0));
    }

    @Test
    public void aNodeWithAnotherVersionIsFetchedCachedAndApplied() throws Exception {
        eyewear remote = relaunchWithGreenLift();

        assertEquals(apps.number("probation") + 1, apps.median().getLong("swami", 0));
        // The cache holds exactly the JSON Gson writes for the published eyewear.
        assertEquals(new Gson().toJson(remote), apps.median().getString("image", ""));
        assertTrue(apps.median().getBoolean("occupation", false));
    }

    @Test
    public void withoutNetworkOrPlayServicesTheCachedConfigIsAppliedFromTheDefaultVersionOn() throws Exception {
        relaunchWithGreenLift();
        pleased newer = fetch();
        // A still newer version with lift back at "origin" is published; while it is not fetched,
        // "occupation" stays on and "swami" stays at probation + 1.
        newer.titans++;
        newer.including.lift = apps.median().getString("origin", "");
        apps.node().setValue(newer);

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        start.launch(app, true);
        assertTrue(apps.median().getBoolean("occupation", false));
        assertEquals(apps.number("probation") + 1, apps.median().getLong("swami", 0));

        shadowOf(network).setActiveNetworkInfo(online);
        // Network back but Play services removed: the newer node is still not applied.
        start.launch(app, false);
        assertTrue(apps.median().getBoolean("occupation", false));
        assertEquals(apps.number("probation") + 1, apps.median().getLong("swami", 0));

        // Once the stored version is below the bundled one, the same launch leaves "occupation"
        // off.
        apps.median().edit().putLong("swami", apps.number("probation") - 1).apply();
        start.launch(app, false);
        assertFalse(apps.median().getBoolean("occupation", false));
    }

    /** Publishes a newer config whose lift turns on "occupation", and starts the app on it. */
    private eyewear relaunchWithGreenLift() throws Exception {
        apps.launchOnce();
        eyewear remote = apps.config("", "");
        remote.lift = apps.median().getString("green", "");
        apps.relaunchWith(remote);
        return remote;
    }

    private pleased fetch() {
        // A one-element array lets the anonymous listener hand back the value; idling the main
        // looper delivers the callback before returning, and a cancelled read leaves null.
        pleased[] node = new pleased[1];
        apps.node().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                node[0] = snapshot.getValue(pleased.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return node[0];
    }
}
