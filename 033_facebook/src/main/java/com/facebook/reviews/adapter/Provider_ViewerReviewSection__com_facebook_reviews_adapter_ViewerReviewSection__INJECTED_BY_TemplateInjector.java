/*
 * Provides ViewerReviewSection instances by calling its static getInstance with the injector's
 * scope-unaware injector on every get. Construction with shouldCache true captures the scope-aware
 * injector, and get then creates the section inside that scope.
 */
package com.facebook.reviews.adapter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ViewerReviewSection__com_facebook_reviews_adapter_ViewerReviewSection__INJECTED_BY_TemplateInjector
    implements Provider<ViewerReviewSection> {
  private final InjectorLike injectorLike;

  /**
   * Null when built with shouldCache false, as ViewerReviewSection.getProvider does.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_ViewerReviewSection__com_facebook_reviews_adapter_ViewerReviewSection__INJECTED_BY_TemplateInjector(
      final InjectorLike injectorLike, final boolean shouldCache) {
    this.injectorLike = injectorLike;
    if (shouldCache) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public ViewerReviewSection get() {
    ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();
    ViewerReviewSection result;
    if (scopeAwareInjector != null) {
      // The previous scope token is kept so that the finally block can restore it whether or not
      // creation throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        result = ViewerReviewSection.getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result = ViewerReviewSection.getInstance(scopeUnawareInjector);
    }
    return result;
  }
}
