/*
 * Hands out FeedUnitHeightTrackerStore instances through the Provider interface, building a new
 * one on each get() from the injector it was given. When created scope-aware, it enters the
 * injector's scope while building the store and leaves it afterwards.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FeedUnitHeightTrackerStore__com_facebook_feed_ui_heighttracking_FeedUnitHeightTrackerStore__INJECTED_BY_TemplateInjector implements Provider<FeedUnitHeightTrackerStore> {
  @Override
  public FeedUnitHeightTrackerStore get() {
    return createStore();
  }

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * The scope-aware injector is looked up once, here. With scopeAware false it stays null, and
   * createStore skips scope handling.
   */
  Provider_FeedUnitHeightTrackerStore__com_facebook_feed_ui_heighttracking_FeedUnitHeightTrackerStore__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public FeedUnitHeightTrackerStore createStore() {
    FeedUnitHeightTrackerStore instance;
    ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
    // The key from enterScope must be handed back to exitScope. The finally block does this even
    // when building the store throws, so the scope is never left entered.
    Object key = scopeAwareInjector.enterScope();
    try {
      instance = FeedUnitHeightTrackerStore.getInstance(unscopedInjector);
    } finally {
    scopeAwareInjector.exitScope(key);
    }
    } else {
      instance = FeedUnitHeightTrackerStore.getInstance(unscopedInjector);
    }
    return instance;
  }
}
