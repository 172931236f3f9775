package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

/**
 * A placement string such as "admob,unit-1,0,5,5,0,1,200": network name, ad unit, delay in ms,
 * daily show limit, daily click limit, startAdFrom, showAdEvery and dailyAdLimit. The empty string
 * gives empty texts and zeros, so that no ad is due.
 */
public class chord {
    String vicki, loan;
    long exporter, savage, steadily, thorough, clearer, resin;

    chord(String placement) {
        String[] parts = (placement + ",,,,,,,").split(",", -1);
        vicki = parts[0];
        loan = parts[1];
        exporter = number(parts[2]);
        savage = number(parts[3]);
        steadily = number(parts[4]);
        thorough = number(parts[5]);
        clearer = number(parts[6]);
        resin = number(parts[7]);
    }

    private static long number(String part) {
        return part.trim().isEmpty() ? 0 : Long.parseLong(part.trim());
    }
}
