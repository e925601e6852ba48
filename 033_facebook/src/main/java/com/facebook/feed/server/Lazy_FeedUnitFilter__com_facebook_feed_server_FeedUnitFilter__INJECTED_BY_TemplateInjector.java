/*
 * Defers building a FeedUnitFilter until get is first called, then returns that same instance on
 * every later call. Construction runs with the scope that was current when this wrapper was
 * created.
 */
package com.facebook.feed.server;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FeedUnitFilter__com_facebook_feed_server_FeedUnitFilter__INJECTED_BY_TemplateInjector implements Lazy<FeedUnitFilter> {
  private final InjectorLike injectorLike;
  private final byte scope;
  /**
   * Non-null means no instance has been built yet. It is cleared only after construction succeeds.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private FeedUnitFilter instance;

  @Override
  public FeedUnitFilter getValue() {
    return get();
  }

  public Lazy_FeedUnitFilter__com_facebook_feed_server_FeedUnitFilter__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    // Captures the caller's scope now, so that construction in get can re-enter it later.
    this.scope = ScopeSet.get().getScope();
  }

  public FeedUnitFilter get() {
    if (scopeAwareInjector != null) {
      // Double-checked locking: the check is repeated under the lock so that only one thread
      // builds the instance.
      synchronized(this) {
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.enterScope(scope);
          final Object oldScopedAwareObject = scopeAwareInjector.enterScope();
          try {
            instance = FeedUnitFilter.getInstance(scopeUnawareInjector);
            // If getInstance throws, this field stays set and the next get tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Restores both scopes in the reverse of the order they were entered, even when
            // construction fails.
            scopeAwareInjector.exitScope(oldScopedAwareObject);
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }}
