package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

/**
 * The ad config: built by pushDefaultConfig and cacheDefaultConfig, cached as JSON in "image" and
 * pushed to the database inside pleased. personally11 to personally42 hold placement strings that
 * chord reads.
 */
public class eyewear {
    long classics, swift, washable, hughes, mediator;
    String proceed, drawers, lumber, lift;
    String personally11, personally12, personally21, personally22;
    String personally31, personally32, personally41, personally42;
}
