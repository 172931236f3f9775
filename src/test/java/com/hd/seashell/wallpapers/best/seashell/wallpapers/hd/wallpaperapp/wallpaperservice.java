package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * Stand-in for the device's wallpaper service under Robolectric, registered in
 * robolectric.properties: Robolectric 4.18.1's own shadow of WallpaperManager names a class that
 * Android 15 lacks and cannot be loaded at SDK 35. It keeps the wallpaper last set.
 */
@Implements(WallpaperManager.class)
public class wallpaperservice {
    static Bitmap current;

    @Implementation
    protected int setStream(InputStream bitmapData, Rect visibleCropHint, boolean allowBackup, int which) {
        current = BitmapFactory.decodeStream(bitmapData);
        return 1;
    }

    @Resetter
    public static void reset() {
        current = null;
    }
}
