/*
 * Checks the gallery screen bimal through its buttons. Launch fills the preferences with the
 * bundled config and shows three wallpapers, and selecting an item decodes its bitmap. Set, save
 * and share are each followed to their effect, to the counters they raise in the "median"
 * preferences and to the screen they open. Save and share first go through the storage permission
 * request, which the tests grant by hand.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The gallery screen: launch, browse, set, save and share. */
@RunWith(RobolectricTestRunner.class)
public class screensTest {
    /**
     * The permissions the screen asks for, in its order; assertArrayEquals checks order and length
     * as well.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    bimal screen;
    SharedPreferences median;

    @Before
    public void launch() throws Exception {
        // The launcher activity is expected to be bimal; the cast fails otherwise.
        screen = (bimal) start.launch(RuntimeEnvironment.getApplication(), true).get();
        median = apps.median();
    }

    @After
    public void forgetNode() {
        apps.node().setValue(null);
    }

    @Test
    public void launchLoadsTheBundledConfigAndShowsTheGallery() {
        for (String key : new String[] {"probation", "nato", "monophonic", "adams", "zaafir", "angie", "boobs",
                "chow", "abuse", "priest", "origin", "green", "vedmohan", "paralegal", "cameltoe", "clusters",
                "senator", "unfamiliar", "programmer", "remotely", "http", "thehun", "vale", "purchased", "tissue",
                "cigar", "oldest", "historian", "layup", "marlboro", "notify", "sweeney", "malaria", "blackpool",
                "trademarks", "sisters", "fulfil", "potato", "imply"}) {
            // The key is the failure message, naming the bundled entry that came out empty.
            assertNotEquals(key, "", median.getString(key, ""));
        }
        // "image" holds the cached config as JSON; its fields match the bundled values under
        // "adams", "zaafir" and "origin".
        eyewear cached = new Gson().fromJson(median.getString("image", ""), eyewear.class);
        assertEquals(apps.number("adams"), cached.classics);
        assertEquals(apps.number("zaafir"), cached.washable);
        assertEquals(median.getString("origin", ""), cached.lift);

        Gallery gallery = screen.findViewById(R.id.wont);
        assertEquals(3, gallery.getCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        assertNotNull(((ImageView) screen.findViewById(R.id.trilok)).getDrawable());
    }

    @Test
    public void selectingAnotherItemDecodesItsWallpaperAndRecyclesThePrevious() throws Exception {
        ImageView preview = screen.findViewById(R.id.trilok);
        // Taken before the change so the old bitmap can be checked afterwards.
        Bitmap first = ((BitmapDrawable) preview.getDrawable()).getBitmap();

        ((Gallery) screen.findViewById(R.id.wont)).setSelection(2);
        // settle lets the background decode finish and its result reach the preview.
        start.settle();

        Bitmap second = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertNotSame(first, second);
        // The replaced bitmap is recycled, and the new one is 90 pixels wide.
        assertTrue(first.isRecycled());
        assertEquals(90, second.getWidth());
    }

    @Test
    public void setWallpaperCountsItAndOpensGratisWithItsMessage() {
        screen.findViewById(R.id.some).performClick();

        // wallpaperservice.current holds the bitmap decoded from the last
        // WallpaperManager.setStream call.
        assertEquals(90, wallpaperservice.current.getWidth());
        // One set raises both "call" and "larry" to 1; gratis then shows the "malaria" text.
        assertEquals(1, median.getLong("call", 0));
        assertEquals(1, median.getLong("larry", 0));
        assertEquals(median.getString("malaria", ""), apps.shownText(next(gratis.class)));
    }

    @Test
    public void saveAsksForStorageThenCopiesRegistersAndReplacesTheWallpaper() throws Exception {
        screen.findViewById(R.id.ramblings).performClick();
        // Without the permission the click only requests it: the request activity starts and
        // "networked" stays 0.
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals(0, median.getLong("networked", 0));

        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        // The grant makes later permission checks pass; the callback carries on with the save.
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Exactly one file lands in the public Downloads folder, holding the raw bytes of
        // R.drawable.coral.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        byte[] wallpaper = read(screen.getResources().openRawResource(R.drawable.coral));
        assertArrayEquals(wallpaper, Files.readAllBytes(saved[0].toPath()));
        ShadowContentResolver.InsertStatement insert = shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        // Some column of the MediaStore insert must hold the file's absolute path; the content
        // values are printed on failure.
        assertTrue(insert.getContentValues().toString(), insert.getContentValues().valueSet().stream()
                .anyMatch(column -> saved[0].getAbsolutePath().equals(column.getValue())));
        assertEquals(1, median.getLong("networked", 0));
        assertEquals(1, median.getLong("army", 0));
        // The gratis message is the "blackpool" text followed by the file name.
        assertEquals(median.getString("blackpool", "") + saved[0].getName(), apps.shownText(next(gratis.class)));

        // With the permission now held, a second click saves at once: the file at the same path
        // still holds the coral bytes and "networked" reaches 2.
        screen.findViewById(R.id.ramblings).performClick();
        assertArrayEquals(wallpaper, Files.readAllBytes(saved[0].toPath()));
        assertEquals(2, median.getLong("networked", 0));
    }

    @Test
    public void shareAsksForStorageThenOffersAPngFromTheFileProvider() throws Exception {
        screen.findViewById(R.id.above).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(screen.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The chooser, titled with the "trademarks" text, wraps a SEND intent whose stream URI has
        // the app's package as authority; decoding it proves the shared image can be read.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(median.getString("trademarks", ""), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(screen.getPackageName(), shared.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(shared)));
    }

    private Activity next(Class<? extends Activity> type) {
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Fails unless the next started activity is of the given class, then builds it through
        // setup so its onCreate runs.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the raw resource stream.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
