/*
 * Resolves the ActivityManager binding, with static helpers for code that holds an injector and
 * get() for use as this binding's provider.
 */
package com.facebook.common.android;

import android.app.ActivityManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The ActivityManager that AndroidModule binds.
 */
public final class ActivityManagerMethodAutoProvider extends AbstractProvider<ActivityManager> {
  public static ActivityManager getInstance(InjectorLike injector) {
    return injector.getInstance(ActivityManager.class);
  }

  public static Provider<ActivityManager> getProvider(InjectorLike injector) {
    return injector.getProvider(ActivityManager.class);
  }

  @Override
  public ActivityManager get() {
    // The Class argument picks the inherited overload, so this does not recurse into the static
    // getInstance.
    return getInstance(ActivityManager.class);
  }
}
