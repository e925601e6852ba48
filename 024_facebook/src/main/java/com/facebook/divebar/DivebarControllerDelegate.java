/*
 * Coordinates the divebar: it picks which fragment to show, announces state changes over a local
 * broadcast and logs navigation. The fragment choice prefers the "now" initializer and falls back
 * to the favorites initializer when "now" reports itself unavailable. In the wiring built by
 * createInstance, the "now" side is AbsentNowFragmentInitializer, so the favorites fragment is the
 * one chosen.
 */
package com.facebook.divebar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.android.LocalBroadcastManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.orca.contacts.divebar.FavoritesDivebarInitializer;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class DivebarControllerDelegate {

  private final NavigationLogger navigationLogger;
  private final LocalBroadcastManager localBroadcastManager;
  private final DivebarFragmentInitializer favoritesInitializer;
  private final DivebarFragmentInitializer nowInitializer;

  @Inject
  public DivebarControllerDelegate(
      NavigationLogger navigationLogger,
      LocalBroadcastManager localBroadcastManager,
      @FavoritesDivebar DivebarFragmentInitializer favoritesInitializer,
      @NowDivebar DivebarFragmentInitializer nowInitializer) {
    this.navigationLogger = navigationLogger;
    this.localBroadcastManager = localBroadcastManager;
    this.favoritesInitializer = favoritesInitializer;
    this.nowInitializer = nowInitializer;
  }

  public final Fragment getFragment(Context context) {
    // A null context throws NullPointerException here; the context itself is not passed on to
    // either initializer.
    Preconditions.checkNotNull(context);
    // isAvailable must be checked first, because AbsentNowFragmentInitializer.createFragment
    // throws UnsupportedOperationException.
    return nowInitializer.isAvailable() ? nowInitializer.createFragment() : favoritesInitializer.createFragment();
  }

  /**
   * Receivers must register for this action on the same LocalBroadcastManager, which delivers only
   * within this process, and read the new state from the "state" extra.
   */
  public final void broadcastState(DivebarController.DivebarState state) {
    Intent intent = new Intent();
    intent.setAction("com.facebook.orca.common.ui.titlebar.DIVEBAR_STATE_CHANGED");
    intent.putExtra("state", state);
    localBroadcastManager.sendBroadcast(intent);
  }

  /**
   * Opening the divebar enters the DIVEBAR analytics module, while closing it only logs the
   * DIVEBAR tag.
   */
  public final void logDivebarNavigation(boolean isTitleBarOpen) {
    if (isTitleBarOpen) {
      navigationLogger.enterModule(AnalyticsTag.DIVEBAR, false);
    } else {
      navigationLogger.logTag(AnalyticsTag.DIVEBAR);
    }
  }

  /**
   * Nothing is cached here: each call builds a new delegate. The two initializers it receives are
   * shared singletons from their own getInstance methods.
   */
  public static DivebarControllerDelegate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static DivebarControllerDelegate createInstance(InjectorLike injector) {
    return new DivebarControllerDelegate(
        NavigationLogger.getInstance(injector),
        LocalBroadcastManagerMethodAutoProvider.getLocalBroadcastManager(injector),
        (DivebarFragmentInitializer) FavoritesDivebarInitializer.getInstance(injector),
        (DivebarFragmentInitializer) AbsentNowFragmentInitializer.getInstance(injector)
    );
  }

  /**
   * Returns a Lazy bound to the injector instead of building the delegate immediately.
   */
  public static Lazy<DivebarControllerDelegate> getLazyInstance(InjectorLike injector) {
    return new Lazy_DivebarControllerDelegate__com_facebook_divebar_DivebarControllerDelegate__INJECTED_BY_TemplateInjector(injector);
  }
}
