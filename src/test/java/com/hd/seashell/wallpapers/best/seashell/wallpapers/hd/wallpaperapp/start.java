package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does, under Robolectric: the device has Play services, the manifest's
 * launcher activity is resolved and started, and what its screen holds is printed. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class start {

    @Test
    public void app() throws Exception {
        Activity screen = launch(RuntimeEnvironment.getApplication(), true).get();
        Gallery gallery = screen.findViewById(R.id.wont);
        ImageView preview = screen.findViewById(R.id.trilok);
        System.out.println("started " + screen.getLocalClassName() + ": gallery of " + gallery.getCount()
                + " wallpapers, item " + gallery.getSelectedItemPosition() + " selected, preview "
                + (preview.getDrawable() == null ? "empty" : "shown"));
    }

    /** Gives the device Play services or not, starts the launcher activity and runs its looper. */
    static ActivityController<? extends Activity> launch(Context context, boolean withPlayServices) throws Exception {
        if (withPlayServices) {
            PackageInfo playServices = new PackageInfo();
            playServices.packageName = "com.google.android.gms";
            shadowOf(context.getPackageManager()).installPackage(playServices);
        } else {
            shadowOf(context.getPackageManager()).removePackage("com.google.android.gms");
        }

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo launcher = context.getPackageManager().resolveActivity(main, 0).activityInfo;
        main.setClassName(launcher.packageName, launcher.name);
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup();
        settle();
        return screen;
    }

    /** Runs the main looper, a round at a time, and lets each round's background decodes finish. */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 5; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CountDownLatch decoded = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(decoded::countDown);
            decoded.await(10, TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
