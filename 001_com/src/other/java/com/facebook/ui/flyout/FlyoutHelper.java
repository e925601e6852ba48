/*
 * Keeps one lazily built FlyoutHelper and picks the fragment manager a flyout should use for a
 * host: a tab activity's active tab manager, or otherwise the host's own manager.
 */
package com.facebook.ui.flyout;

import android.support.v4.app.FragmentManager;

import com.facebook.base.activity.FragmentBasedTabActivity;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutHelper {

  private static FlyoutHelper INSTANCE;

  private static FlyoutHelper createInstance(InjectorLike injector) {
    return new FlyoutHelper();
  }

  @Inject
  public FlyoutHelper() {}

  public FragmentManager getFragmentManager(FragmentManagerHost host) {
    return host instanceof FragmentBasedTabActivity ?
        ((FragmentBasedTabActivity) host).getActiveFragmentManager() :
          host.getHostFragmentManager();
  }


  /**
   * The first call with a non-null injector builds the instance inside the singleton scope, and
   * the finally blocks exit both scopes even if creation throws. Before that, a call with a null
   * injector returns null; afterwards every call returns the stored instance. The class lock stops
   * two threads from building it twice.
   */
  public static FlyoutHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (FlyoutHelper.class) {
      if (INSTANCE == null && injector != null) {
        // the instance is created inside the singleton scope
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            INSTANCE = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }

    return INSTANCE;
  }
}
