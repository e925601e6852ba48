/*
 * Builds a QuickPromotionControllerDelegate for a given controller and fills its other constructor
 * arguments from the injector. The three validators are looked up by the annotation that marks
 * each one's role. The delegate gets the contextual filter validator, asset manager, logger and
 * fragment factory as providers, while the other dependencies are resolved right away.
 */
package com.facebook.quickpromotion.controller;

import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.quickpromotion.annotations.ActionLimitValidator;
import com.facebook.quickpromotion.annotations.ContextualFilterValidator;
import com.facebook.quickpromotion.annotations.DefinitionValidator;
import com.facebook.quickpromotion.asset.QuickPromotionAssetManager;
import com.facebook.quickpromotion.logger.QuickPromotionLogger;
import com.facebook.quickpromotion.ui.QuickPromotionFragmentFactory;
import com.facebook.quickpromotion.validators.QuickPromotionValidator;

public class QuickPromotionControllerDelegateProvider extends AbstractAssistedProvider<QuickPromotionControllerDelegate> {
  public QuickPromotionControllerDelegate createDelegate(QuickPromotionController quickPromotionController) {
    // The argument order must match the delegate constructor, and the controller is the only value
    // supplied by the caller.
    return new QuickPromotionControllerDelegate(quickPromotionController, getInstanceWithAnnotation(QuickPromotionValidator.class, DefinitionValidator.class), getProviderWithAnnotation(QuickPromotionValidator.class, ContextualFilterValidator.class), getInstanceWithAnnotation(QuickPromotionValidator.class, ActionLimitValidator.class), getProvider(QuickPromotionAssetManager.class), getInstance(FbSharedPreferences.class), getProvider(QuickPromotionLogger.class), getInstance(Clock.class), getProvider(QuickPromotionFragmentFactory.class));
  }
}
