package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the config node, a config made from the bundled values, screen texts. */
class apps {

    static SharedPreferences median() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("median", Context.MODE_PRIVATE);
    }

    static long number(String key) {
        return Long.parseLong(median().getString(key, ""));
    }

    /** The database node that bimal reads, named by the bundled config. */
    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(median().getString("vedmohan", "") + median().getString("paralegal", ""));
    }

    /** A config that passes the launch roll, with the given placements for the launch and gallery ads. */
    static eyewear config(String launchPlacement, String galleryPlacement) {
        eyewear config = new eyewear();
        config.classics = number("probation");
        config.washable = 0;
        config.hughes = 0;
        config.lift = median().getString("origin", "");
        config.personally21 = launchPlacement;
        config.personally22 = galleryPlacement;
        return config;
    }

    /** Starts the app once, so that the bundled config is in the preferences. */
    static void launchOnce() throws Exception {
        start.launch(RuntimeEnvironment.getApplication(), true).pause().stop().destroy();
    }

    /** Publishes the config under a newer version and starts the app again. */
    static ActivityController<? extends Activity> relaunchWith(eyewear config) throws Exception {
        pleased published = new pleased();
        published.titans = number("probation") + 1;
        published.including = config;
        node().setValue(published);
        return start.launch(RuntimeEnvironment.getApplication(), true);
    }

    /** The message that aviation or gratis shows. */
    static String shownText(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }
}
