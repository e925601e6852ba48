package com.facebook.quickpromotion.filter;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Decides one contextual filter of a promotion through the predicate bound for its type. A filter
 * whose type no predicate handles passes only if the filter says so (passIfNotSupported).
 */
public class ContextualFilterPassingCheck {
  private final Map<QuickPromotionDefinition.ContextualFilter.Type, ContextualFilterPredicate>
      predicatesByType = Maps.newHashMap();

  @Inject
  public ContextualFilterPassingCheck(Set<ContextualFilterPredicate> predicates) {
    for (ContextualFilterPredicate predicate : predicates) {
      predicatesByType.put(predicate.getFilterType(), predicate);
    }
  }

  public static ContextualFilterPassingCheck getInstance(InjectorLike injector) {
    return new ContextualFilterPassingCheck(
        STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate.createPredicates(injector));
  }

  public boolean isPassing(
      @Nonnull QuickPromotionDefinition.ContextualFilter filter,
      @Nonnull QuickPromotionDefinition promotion) {
    ContextualFilterPredicate predicate =
        filter.type == null ? null : predicatesByType.get(filter.type);
    if (predicate == null) {
      return filter.passIfNotSupported;
    }
    return predicate.passesFilter(promotion, filter);
  }
}
