package com.facebook.quickpromotion.validators;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;

/**
 * One check a promotion must pass before it is shown.
 */
public interface QuickPromotionValidator {
  boolean isValid(QuickPromotionDefinition definition);
}
