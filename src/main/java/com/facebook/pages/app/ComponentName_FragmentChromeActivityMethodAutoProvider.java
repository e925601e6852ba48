/*
 * Builds a ComponentName that points at FbChromeActivity within the injected Context. It is
 * reachable three ways: as an injector provider, through a static factory, or through a Provider
 * bound to one injector.
 */
package com.facebook.pages.app;

import android.content.ComponentName;
import android.content.Context;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the @FragmentChromeActivity ComponentName: the chrome activity that hosts the
 * fragment screens ({@link FbChromeActivity}) of this app.
 */
public final class ComponentName_FragmentChromeActivityMethodAutoProvider
    extends AbstractProvider<ComponentName> {

  @Override
  public ComponentName get() {
    return getInstance(this);
  }

  public static ComponentName getInstance(InjectorLike injector) {
    // A new ComponentName is built on each call; nothing is cached.
    return new ComponentName(injector.getInstance(Context.class), FbChromeActivity.class);
  }

  /**
   * The returned Provider waits until get to look up the Context, and repeats the lookup on every
   * get.
   */
  public static Provider<ComponentName> getProvider(final InjectorLike injector) {
    return new Provider<ComponentName>() {
      @Override
      public ComponentName get() {
        return getInstance(injector);
      }
    };
  }
}
