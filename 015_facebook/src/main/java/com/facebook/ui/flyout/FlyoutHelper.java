/*
 * Keeps one FlyoutHelper per application injector and picks the fragment manager a flyout host
 * should use. getInstance caches the helper in static fields under the class lock. A tab activity
 * is asked for its tab fragment manager, and any other host gives its own host fragment manager.
 */
package com.facebook.ui.flyout;

import com.facebook.inject.InjectorLike;
import android.support.v4.app.FragmentManager;

import com.facebook.base.activity.FragmentBasedTabActivity;
import com.facebook.base.fragment.FragmentManagerHost;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutHelper {

  private static FlyoutHelper sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static FlyoutHelper getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (FlyoutHelper.class) {
      // The injectors are compared by identity, so a different application injector replaces the
      // cached helper and becomes the remembered injector.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new FlyoutHelper();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public FlyoutHelper() {
  }
  
  public FragmentManager getFragmentManager(FragmentManagerHost host) {
    if (host instanceof FragmentBasedTabActivity) {
      return ((FragmentBasedTabActivity)host).getTabFragmentManager();
    }
    return host.getHostFragmentManager();
  }
}
