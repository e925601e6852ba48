/*
 * Looks up the ApplicationInfo binding in an injector, at once or through a Provider, and serves
 * it as a provider through get().
 */
package com.facebook.common.android;

import android.content.pm.ApplicationInfo;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The ApplicationInfo that AndroidModule binds.
 */
public final class ApplicationInfoMethodAutoProvider extends AbstractProvider<ApplicationInfo> {
  public static ApplicationInfo getInstance(InjectorLike injector) {
    return injector.getInstance(ApplicationInfo.class);
  }

  public static Provider<ApplicationInfo> getProvider(InjectorLike injector) {
    // The returned Provider defers the lookup until its own get() is called.
    return injector.getProvider(ApplicationInfo.class);
  }

  @Override
  public ApplicationInfo get() {
    return getInstance(ApplicationInfo.class);
  }
}
