package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

/**
 * The database node: titans is the config's version and including the config itself.
 */
public class pleased {
    long titans;
    eyewear including;
}
