/*
 * Lazy holder for FeedUnitPreRenderProcessFilter. The first get builds the filter inside the scope
 * that was current when the holder was created, stores it, and returns it from then on.
 */
package com.facebook.feed.server;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FeedUnitPreRenderProcessFilter__com_facebook_feed_server_FeedUnitPreRenderProcessFilter__INJECTED_BY_TemplateInjector implements Lazy<FeedUnitPreRenderProcessFilter> {
  private final InjectorLike injectorLike;
  private final byte scope;
  /**
   * Volatile flag that means "not built yet". It is set to null once the instance exists, which
   * lets later calls skip the lock.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private FeedUnitPreRenderProcessFilter instance;

  @Override
  public FeedUnitPreRenderProcessFilter getValue() {
    return get();
  }

  public Lazy_FeedUnitPreRenderProcessFilter__com_facebook_feed_server_FeedUnitPreRenderProcessFilter__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    // The scope is recorded at creation time and not at the first get.
    this.scope = ScopeSet.get().getScope();
  }

  public FeedUnitPreRenderProcessFilter get() {
    if (scopeAwareInjector != null) {
      // A second thread that waits here finds the field already cleared and returns the stored
      // instance.
      synchronized(this) {
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.enterScope(scope);
          final Object oldScopedAwareObject = scopeAwareInjector.enterScope();
          try {
            instance = FeedUnitPreRenderProcessFilter.getInstance(scopeUnawareInjector);
            // Clearing happens inside the try, after the assignment. A failed build leaves the
            // holder unbuilt so it can retry.
            this.scopeAwareInjector = null;
          } finally {
            // The finally block runs on success and on failure, so the caller's scope state is
            // always put back.
            scopeAwareInjector.exitScope(oldScopedAwareObject);
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }}
