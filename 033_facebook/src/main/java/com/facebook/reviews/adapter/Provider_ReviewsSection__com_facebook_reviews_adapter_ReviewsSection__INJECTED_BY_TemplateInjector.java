/*
 * Supplies a new ReviewsSection on each get call through its static getInstance, using the
 * scope-unaware injector fetched fresh each time. If shouldCache was true at construction,
 * creation runs between enterScope and exitScope of the scope-aware injector.
 */
package com.facebook.reviews.adapter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReviewsSection__com_facebook_reviews_adapter_ReviewsSection__INJECTED_BY_TemplateInjector
    implements Provider<ReviewsSection> {
  private final InjectorLike injectorLike;

  /**
   * Set only when shouldCache is true. ReviewsSection.getProvider passes false, so on that path it
   * stays null.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_ReviewsSection__com_facebook_reviews_adapter_ReviewsSection__INJECTED_BY_TemplateInjector(
      final InjectorLike injectorLike, final boolean shouldCache) {
    this.injectorLike = injectorLike;
    if (shouldCache) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public ReviewsSection get() {
    ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();
    ReviewsSection result;
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        result = ReviewsSection.getInstance(scopeUnawareInjector);
      } finally {
        // Runs even if getInstance throws, which restores the prior scope.
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result = ReviewsSection.getInstance(scopeUnawareInjector);
    }
    return result;
  }
}
