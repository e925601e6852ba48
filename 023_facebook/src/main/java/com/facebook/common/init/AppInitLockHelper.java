/*
 * Fetches the app init lock from the context's injector and calls its block method.
 */
package com.facebook.common.init;

import android.content.Context;

import com.facebook.inject.FbInjector;

public class AppInitLockHelper {
  public static void initialize(Context context) {
    FbInjector.get(context)
        .getInstance(AppInitLock.class)
        .block();
  }

}
