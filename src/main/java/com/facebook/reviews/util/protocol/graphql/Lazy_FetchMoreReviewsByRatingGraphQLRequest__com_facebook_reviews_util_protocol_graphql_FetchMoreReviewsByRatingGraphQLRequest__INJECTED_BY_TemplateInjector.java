/*
 * Hands out one FetchMoreReviewsByRatingGraphQLRequest, built on the first get() or getValue() and
 * returned as is afterwards. A non-null scopeAwareInjector means it is not built yet, and the
 * field is cleared only once a build succeeds.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Defers building FetchMoreReviewsByRatingGraphQLRequest until the first get(). Construction happens inside the
 * scopes recorded when this holder was created.
 */
public class Lazy_FetchMoreReviewsByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchMoreReviewsByRatingGraphQLRequest__INJECTED_BY_TemplateInjector implements Lazy<FetchMoreReviewsByRatingGraphQLRequest> {
  private final InjectorLike injectorLike;
  private final byte scope;
  /**
   * Volatile so the unlocked check in get() sees the null written after a build; instance is set
   * before that write, so a thread that reads null also sees instance.
   */
  @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
  private FetchMoreReviewsByRatingGraphQLRequest instance;

  @Override
  public FetchMoreReviewsByRatingGraphQLRequest getValue() {
    return get();
  }

  public Lazy_FetchMoreReviewsByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchMoreReviewsByRatingGraphQLRequest__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    // Taken from the creating thread, so a later get() on any thread builds in this scope rather
    // than its own.
    this.scope = ScopeSet.get().getScope();
  }

  public FetchMoreReviewsByRatingGraphQLRequest get() {
    if (scopeAwareInjector != null) {
      synchronized(this) {
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          final byte oldScope = scopeSet.enterScope(scope);
          final Object oldScopedAwareObject = scopeAwareInjector.enterScope();
          try {
            instance = FetchMoreReviewsByRatingGraphQLRequest.getInstance(scopeUnawareInjector);
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(oldScopedAwareObject);
            // Scopes are left in reverse order of entry; if getInstance throws, the field stays
            // non-null and the next get() tries again.
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }}
