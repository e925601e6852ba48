/*
 * Builds a new AndroidTaskUtil on each get call, passing the ActivityManager instance that it
 * fetches from the injector.
 */
package com.facebook.common.tasks;

import android.app.ActivityManager;

import com.facebook.inject.AbstractProvider;

public final class AndroidTaskUtilAutoProvider extends AbstractProvider<AndroidTaskUtil> {
    @Override
    public AndroidTaskUtil get() {
        return create();
    }

    public AndroidTaskUtil create() {
        return new AndroidTaskUtil(getInstance(ActivityManager.class));
    }
}
