/*
 * Keeps the injected ActivityManager it receives at construction in a final field for its
 * instances.
 */
package com.facebook.common.tasks;

import android.app.ActivityManager;

import javax.inject.Inject;

public class AndroidTaskUtil {
    private final ActivityManager activityManager;

    @Inject
    public AndroidTaskUtil(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }
}
