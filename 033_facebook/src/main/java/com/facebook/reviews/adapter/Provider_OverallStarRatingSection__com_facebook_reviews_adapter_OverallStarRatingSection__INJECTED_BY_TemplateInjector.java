/*
 * Supplies OverallStarRatingSection instances to the injector on each get call, and can wrap
 * creation in the scope-aware injector's scope. The scope-aware injector is looked up once, at
 * construction, and only when shouldCache is true.
 */
package com.facebook.reviews.adapter;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_OverallStarRatingSection__com_facebook_reviews_adapter_OverallStarRatingSection__INJECTED_BY_TemplateInjector
    implements Provider<OverallStarRatingSection> {
  private final InjectorLike injectorLike;

  /**
   * Null when shouldCache was false, which selects the unscoped branch in get.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_OverallStarRatingSection__com_facebook_reviews_adapter_OverallStarRatingSection__INJECTED_BY_TemplateInjector(
      final InjectorLike injectorLike, final boolean shouldCache) {
    this.injectorLike = injectorLike;
    if (shouldCache) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public OverallStarRatingSection get() {
    ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();
    OverallStarRatingSection result;
    if (scopeAwareInjector != null) {
      // The scope returned by enterScope is restored in finally, so an exception from getInstance
      // still leaves the previous scope in place.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        result =
            com.facebook.reviews.adapter.OverallStarRatingSection
                .getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      result =
          com.facebook.reviews.adapter.OverallStarRatingSection.getInstance(
              scopeUnawareInjector);
    }
    return result;
  }
}
