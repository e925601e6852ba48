/*
 * Makes the root group part lazily: nothing is resolved until get() is first called, and after
 * that the stored part is returned without taking the lock. The double-checked locking keys on the
 * volatile scopeAwareInjector, which stays non-null until resolution succeeds and is then set to
 * null. Resolution runs with the scope captured at construction entered on both the ScopeSet and
 * the scope-aware injector.
 */
package com.facebook.feed.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers resolving the root part until the first get(), then returns the same instance on
 * every later call.
 */
public class Lazy_NewsFeedRootGroupPartDefinition__com_facebook_feed_rows_NewsFeedRootGroupPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<NewsFeedRootGroupPartDefinition> {
  private NewsFeedRootGroupPartDefinition instance;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injectorLike;
  private final byte scopeId;

  public Lazy_NewsFeedRootGroupPartDefinition__com_facebook_feed_rows_NewsFeedRootGroupPartDefinition__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  @Override
  public NewsFeedRootGroupPartDefinition get() {
    return resolve();
  }

  private NewsFeedRootGroupPartDefinition resolve() {
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          // Copied to a local so that the finally block can still exit the scope after the field
          // is set to null inside the try.
          ScopeAwareInjector localScopeAwareInjector = scopeAwareInjector;
          ScopeUnawareInjector localScopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          ScopeSet $previouslyEnteredScopes = ScopeSet.get();
          byte $previousScopeState = $previouslyEnteredScopes.enterScope(scopeId);
          Object $previousBindingContext = localScopeAwareInjector.enterScope();
          try {
            instance = NewsFeedRootGroupPartDefinition.getInstance(localScopeUnawareInjector);
            scopeAwareInjector = null;
          } finally {
            // The scopes are exited in the reverse order of entry, and this runs even if
            // getInstance throws, which restores the caller's scope state.
            localScopeAwareInjector.exitScope($previousBindingContext);
            $previouslyEnteredScopes.exitScope($previousScopeState);
          }
        }
      }
    }
    return instance;
  }
}
