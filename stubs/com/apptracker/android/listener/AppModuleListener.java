package com.apptracker.android.listener;

/**
 * Stand-in for the AppTracker ad service's listener: the callbacks the screens implement.
 */
public interface AppModuleListener {
    void onModuleCached(String location);

    void onModuleClicked(String location);

    void onModuleClosed(String location);

    void onModuleFailed(String location, String message, boolean isCache);

    void onModuleLoaded(String location);

    void onMediaFinished(boolean viewCompleted);
}
