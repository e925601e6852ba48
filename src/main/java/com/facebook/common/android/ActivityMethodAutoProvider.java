/*
 * Resolves the Activity bound in the injector; FragmentActivityMethodAutoProvider builds on its
 * getInstance.
 */
package com.facebook.common.android;

import android.app.Activity;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The Activity that AndroidModule binds.
 */
public final class ActivityMethodAutoProvider extends AbstractProvider<Activity> {
  public static Activity getInstance(InjectorLike injector) {
    // The result is whatever Activity the given injector has bound, so it depends on which
    // injector is passed.
    return injector.getInstance(Activity.class);
  }

  public static Provider<Activity> getProvider(InjectorLike injector) {
    return injector.getProvider(Activity.class);
  }

  @Override
  public Activity get() {
    return getInstance(Activity.class);
  }
}
