package com.facebook.quickpromotion.validators;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.filter.QuickPromotionFilterClauseChecker;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.inject.Inject;

/**
 * A promotion passes when its filter tree holds for the app's state now. A promotion without a
 * filter tree has no condition and passes; a malformed tree fails.
 */
public class QuickPromotionContextualFilterValidator implements QuickPromotionValidator {
  private final QuickPromotionFilterClauseChecker filterClauseChecker;

  @Inject
  public QuickPromotionContextualFilterValidator(
      QuickPromotionFilterClauseChecker filterClauseChecker) {
    this.filterClauseChecker = filterClauseChecker;
  }

  public static QuickPromotionContextualFilterValidator getInstance(InjectorLike injector) {
    return new QuickPromotionContextualFilterValidator(
        QuickPromotionFilterClauseChecker.getInstance(injector));
  }

  @Override
  public boolean isValid(QuickPromotionDefinition definition) {
    if (definition.booleanFilter == null) {
      return true;
    }
    return filterClauseChecker.isValidBooleanFilter(definition.booleanFilter)
        && filterClauseChecker.evaluateClauseSafely(definition, definition.booleanFilter.clause);
  }
}
