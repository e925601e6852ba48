/*
 * Gives the bound Activity typed as a FragmentActivity.
 */
package com.facebook.common.android;

import android.support.v4.app.FragmentActivity;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The FragmentActivity of the injector's context: the Activity that AndroidModule binds.
 */
public final class FragmentActivityMethodAutoProvider extends AbstractProvider<FragmentActivity> {
  public static FragmentActivity getInstance(InjectorLike injector) {
    // Casts the Activity binding, so a bound Activity that is not a FragmentActivity throws
    // ClassCastException here.
    return (FragmentActivity) ActivityMethodAutoProvider.getInstance(injector);
  }

  public static Provider<FragmentActivity> getProvider(InjectorLike injector) {
    // Unlike getInstance, this method and get() look up a FragmentActivity binding by its own
    // class.
    return injector.getProvider(FragmentActivity.class);
  }

  @Override
  public FragmentActivity get() {
    return getInstance(FragmentActivity.class);
  }
}
