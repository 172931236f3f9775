package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

/**
 * A placement string such as "admob,unit-1,0,5,5,0,1,200": network name, ad unit, delay in ms,
 * daily show limit, daily click limit, startAdFrom, showAdEvery and dailyAdLimit. The empty string
 * gives empty texts and zeros, so that no ad is due.
 */
public class chord {
    String network, unit;
    long delay, showLimit, clickLimit, startAdFrom, showAdEvery, dailyAdLimit;

    chord(String placement) {
        String[] parts = (placement + ",,,,,,,").split(",", -1);
        network = parts[0];
        unit = parts[1];
        delay = number(parts[2]);
        showLimit = number(parts[3]);
        clickLimit = number(parts[4]);
        startAdFrom = number(parts[5]);
        showAdEvery = number(parts[6]);
        dailyAdLimit = number(parts[7]);
    }

    private static long number(String part) {
        return part.trim().isEmpty() ? 0 : Long.parseLong(part.trim());
    }
}
