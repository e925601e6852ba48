package com.facebook.quickpromotion.validators;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * A promotion can be shown only when it has an id, a title and a first creative whose template
 * this build knows.
 */
public class QuickPromotionDefinitionValidator implements QuickPromotionValidator {

  @Inject
  public QuickPromotionDefinitionValidator() {
  }

  public static QuickPromotionDefinitionValidator getInstance(InjectorLike injector) {
    return new QuickPromotionDefinitionValidator();
  }

  @Override
  public boolean isValid(QuickPromotionDefinition definition) {
    QuickPromotionDefinition.Creative creative = definition.getPrimaryCreative();
    return !Strings.isNullOrEmpty(definition.promotionId)
        && !Strings.isNullOrEmpty(definition.title)
        && creative != null
        && creative.template != null
        && creative.template != QuickPromotionDefinition.TemplateType.UNKNOWN;
  }
}
