package com.facebook.analytics.eventlisteners;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's one dispatcher of navigation events to the analytics listeners, which the popover
 * fragments are given. Only its making is called yet.
 */
@Singleton
public class AnalyticsNavigationListenerDispatcher {
  private static AnalyticsNavigationListenerDispatcher sInstance;

  @Inject
  public AnalyticsNavigationListenerDispatcher() {
  }

  public static AnalyticsNavigationListenerDispatcher getInstance(@Nullable InjectorLike injector) {
    synchronized (AnalyticsNavigationListenerDispatcher.class) {
      if (sInstance == null) {
        sInstance = new AnalyticsNavigationListenerDispatcher();
      }
      return sInstance;
    }
  }
}
