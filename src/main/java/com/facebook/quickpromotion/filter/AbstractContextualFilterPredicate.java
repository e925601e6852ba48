package com.facebook.quickpromotion.filter;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nonnull;

/**
 * Base of the contextual filter predicates.
 */
public abstract class AbstractContextualFilterPredicate implements ContextualFilterPredicate {

  /**
   * Readies what a later passesFilter of this filter needs; most predicates need nothing.
   */
  public void prepare(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter filter) {
  }
}
