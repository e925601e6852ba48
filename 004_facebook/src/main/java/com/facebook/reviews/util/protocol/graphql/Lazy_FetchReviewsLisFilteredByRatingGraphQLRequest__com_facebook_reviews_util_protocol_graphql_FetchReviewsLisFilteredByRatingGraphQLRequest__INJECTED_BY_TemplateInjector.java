/*
 * Defers building a FetchReviewsLisFilteredByRatingGraphQLRequest until get() is first called,
 * then returns that same instance on every later call. The constructor captures the injector, its
 * scope-aware injector and the current ScopeSet flags. createRequest re-enters those scopes around
 * getInstance, so the object is built under the scope in force when the wrapper was made rather
 * than the caller's. The volatile scopeAwareInjector field doubles as the not-yet-built marker.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FetchReviewsLisFilteredByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchReviewsLisFilteredByRatingGraphQLRequest__INJECTED_BY_TemplateInjector implements Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> {
  @Override
  public final FetchReviewsLisFilteredByRatingGraphQLRequest get() {
    return createRequest();
  }

  private final InjectorLike injector;
  // Non-null until the value has been created; double-checked under the lock.
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeSetFlags;
  /**
   * Written only inside the lock and before scopeAwareInjector is nulled, so the volatile write
   * publishes it to threads that later see null without locking.
   */
  private FetchReviewsLisFilteredByRatingGraphQLRequest value;
  public Lazy_FetchReviewsLisFilteredByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchReviewsLisFilteredByRatingGraphQLRequest__INJECTED_BY_TemplateInjector(final InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeSetFlags = ScopeSet.get().getScope();
  }

  private FetchReviewsLisFilteredByRatingGraphQLRequest createRequest() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeSetFlags = scopeSet.enterScope(scopeSetFlags);
          Object scope = scopeAwareInjector.enterScope();
          try {
            value = FetchReviewsLisFilteredByRatingGraphQLRequest.getInstance(injector);
            // Cleared only after getInstance returns; if it throws, the field stays set and the
            // next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(scope);
            scopeSet.exitScope(oldScopeSetFlags);
          }
        }
      }
    }

    return value;
  }
}
