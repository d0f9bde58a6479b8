package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

/**
 * Stand-in for the AppTracker ad service: it reaches no server and never has an ad ready.
 */
public class AppTracker {
    public static void setModuleListener(AppModuleListener listener) {
    }

    public static void startSession(Context context, String apiKey) {
    }

    public static boolean isAdReady(String location) {
        // Always false here, unlike the real service, which reports ready ads.
        return false;
    }

    public static void destroyModule() {
    }

    public static void loadModuleToCache(Context context, String location) {
    }

    public static void loadModule(Context context, String location) {
    }
}
