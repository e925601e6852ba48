package com.facebook.quickpromotion.filter;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nonnull;

/**
 * Decides the contextual filters of one type: whether the app's present state meets a filter of a
 * promotion. One predicate per type is bound into the set of predicates.
 */
public interface ContextualFilterPredicate {
  QuickPromotionDefinition.ContextualFilter.Type getFilterType();

  boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter filter);
}
