package com.facebook.apptab.state;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the app shows its screens under a tab bar. Intents that open a screen then name the tab
 * to show it in; without a tab bar they open the screen on its own.
 */
@Singleton
public class TabBarStateManager {
  private static TabBarStateManager sInstance;
  private static InjectorLike sInstanceInjector;

  private volatile boolean tabBarEnabled;
  private final TabBarState tabBarState = TabBarState.DEFAULT;

  @Inject
  public TabBarStateManager() {
  }

  /** One state per application injector. */
  public static TabBarStateManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (TabBarStateManager.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new TabBarStateManager();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public boolean isTabBarEnabled() {
    return tabBarEnabled;
  }

  /** Set by the activity that hosts the tab bar while it shows. */
  public void setTabBarEnabled(boolean tabBarEnabled) {
    this.tabBarEnabled = tabBarEnabled;
  }

  /** How the tab bar is made up for this session. */
  public TabBarState getTabBarState() {
    return tabBarState;
  }
}
