/*
 * Stand-in for Unity Ads, not rebuilt: initialize with a non-empty game id makes that game ready,
 * and each placement asked about with isReady is then ready; show of a ready placement prints a
 * line and completes. The listener of the latest initialize gets the callbacks, later on the main
 * looper.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> askedPlacements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static String gameId;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        if (gameId == null || gameId.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    UnityAds.listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                }
            });
            return;
        }
        UnityAds.gameId = gameId;
        post(new Runnable() {
            @Override
            public void run() {
                for (String placementId : askedPlacements.toArray(new String[0])) {
                    UnityAds.listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        askedPlacements.add(placementId);
        return gameId != null;
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
                    }
                }
            });
            return;
        }
        System.out.println("unity ad shown: " + gameId + "#" + placementId);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
