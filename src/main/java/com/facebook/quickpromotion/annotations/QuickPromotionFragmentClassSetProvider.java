package com.facebook.quickpromotion.annotations;

import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.google.common.collect.ImmutableMap;

/**
 * A set of the fragments that show quick promotions full screen, by the template they show.
 */
public interface QuickPromotionFragmentClassSetProvider {
  ImmutableMap<QuickPromotionDefinition.TemplateType, Class<? extends QuickPromotionFragment>> getFragmentClassMap();
}
