/*
 * Fallback predicate for filters of UNKNOWN type. It makes no check of its own and simply returns
 * the filter's passIfNotSupported flag, so each filter definition chooses whether an unsupported
 * filter should block or allow the promotion.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class UnknownContextualFilterPredicate extends AbstractContextualFilterPredicate {
  @Inject
  public UnknownContextualFilterPredicate() {
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.UNKNOWN;
  }

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // Both the promotion and the filter value are ignored; only the flag decides the result.
    return contextualFilter.passIfNotSupported;
  }

  private static UnknownContextualFilterPredicate createInstance(InjectorLike injector) {
    return new UnknownContextualFilterPredicate();
  }

  public static UnknownContextualFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
