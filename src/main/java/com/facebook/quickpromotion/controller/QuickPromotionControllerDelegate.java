/*
 * Holds the single promotion a controller currently has and answers the controller's interstitial
 * calls from it. setDefinition stores it under the object's lock and, when the definition
 * validator accepts it, starts an asset prefetch. Later calls read it once through the
 * synchronized getter and then work on that local copy. Eligibility is a short-circuit chain of
 * checks: it stops at the first one that fails, so later validators and the asset manager are not
 * consulted for a promotion that an earlier check rejects.
 */
package com.facebook.quickpromotion.controller;

import android.content.Context;
import android.content.Intent;

import com.facebook.common.time.Clock;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.quickpromotion.asset.QuickPromotionAssetManager;
import com.facebook.quickpromotion.logger.QuickPromotionLogger;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.facebook.quickpromotion.ui.QuickPromotionFragmentFactory;
import com.facebook.quickpromotion.validators.QuickPromotionValidator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The work of a quick promotion controller: it keeps the promotion the server sent, starts
 * fetching its images, and says the promotion may show for a trigger only when it is meant for
 * that trigger, its template is one the controller shows, it is complete, its images are cached,
 * its filters hold now and none of its ending actions was taken yet.
 */
public class QuickPromotionControllerDelegate {
  private final QuickPromotionController controller;
  private final QuickPromotionValidator definitionValidator;
  /**
   * Dependencies wrapped in Provider are fetched with get at each use, not at construction.
   */
  private final Provider<QuickPromotionValidator> contextualFilterValidatorProvider;
  private final QuickPromotionValidator actionLimitValidator;
  private final Provider<QuickPromotionAssetManager> assetManagerProvider;
  private final FbSharedPreferences preferences;
  private final Provider<QuickPromotionLogger> loggerProvider;
  private final Clock clock;
  private final Provider<QuickPromotionFragmentFactory> fragmentFactoryProvider;

  /**
   * Guarded by this object's monitor; it is null until a promotion is set, or after null is set.
   */
  @Nullable private QuickPromotionDefinition definition;

  public QuickPromotionControllerDelegate(
      QuickPromotionController controller,
      QuickPromotionValidator definitionValidator,
      Provider<QuickPromotionValidator> contextualFilterValidatorProvider,
      QuickPromotionValidator actionLimitValidator,
      Provider<QuickPromotionAssetManager> assetManagerProvider,
      FbSharedPreferences preferences,
      Provider<QuickPromotionLogger> loggerProvider,
      Clock clock,
      Provider<QuickPromotionFragmentFactory> fragmentFactoryProvider) {
    this.controller = controller;
    this.definitionValidator = definitionValidator;
    this.contextualFilterValidatorProvider = contextualFilterValidatorProvider;
    this.actionLimitValidator = actionLimitValidator;
    this.assetManagerProvider = assetManagerProvider;
    this.preferences = preferences;
    this.loggerProvider = loggerProvider;
    this.clock = clock;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  @Nullable
  public synchronized QuickPromotionDefinition getDefinition() {
    return definition;
  }

  /** Takes the promotion the server sent; a complete one has its images fetched ahead. */
  public void setDefinition(@Nullable QuickPromotionDefinition definition) {
    // Only the assignment is locked. The prefetch below runs outside the lock with the passed-in
    // definition, so readers are not held up by it.
    synchronized (this) {
      this.definition = definition;
    }
    // An incomplete promotion is still stored but gets no prefetch, and getInterstitialState
    // reports it ineligible.
    if (definition != null && definitionValidator.isValid(definition)) {
      assetManagerProvider.get().prefetchAssets(definition);
    }
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // Reading the definition once into a local means the null check and its use see the same
    // definition even if setDefinition runs in between.
    QuickPromotionDefinition current = getDefinition();
    return current == null ? ImmutableList.<InterstitialTrigger>of() : current.getTriggers();
  }

  public InterstitialController.InterstitialControllerState getInterstitialState(
      InterstitialTrigger trigger) {
    QuickPromotionDefinition current = getDefinition();
    // Example: a promotion that lists this trigger and has a supported template, but whose images
    // are not cached yet, stops at areAssetsCached and is INELIGIBLE; the contextual filter and
    // action limit validators are never called.
    boolean eligible = current != null
        && current.getTriggers().contains(trigger)
        && definitionValidator.isValid(current)
        && controller.getSupportedTemplateTypes().contains(current.getPrimaryCreative().template)
        && assetManagerProvider.get().areAssetsCached(current)
        && contextualFilterValidatorProvider.get().isValid(current)
        && actionLimitValidator.isValid(current);
    return eligible
        ? InterstitialController.InterstitialControllerState.ELIGIBLE
        : InterstitialController.InterstitialControllerState.INELIGIBLE;
  }

  /** The controller's screen, with the promotion and the interstitial id as extras. */
  public Intent getIntent(Context context) {
    Intent intent = controller.createIntent(context);
    // The cast selects the Serializable overload of putExtra.
    intent.putExtra(QuickPromotionFragment.DEFINITION_EXTRA, (Serializable) getDefinition());
    intent.putExtra(QuickPromotionFragment.INTERSTITIAL_ID_EXTRA, controller.getInterstitialId());
    return intent;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    QuickPromotionDefinition current = getDefinition();
    // A missing promotion or missing id gives an empty map, because ImmutableMap.of rejects null
    // values.
    if (current == null || current.promotionId == null) {
      return ImmutableMap.of();
    }
    return ImmutableMap.of("promotion_id", current.promotionId);
  }

  @Nullable
  public QuickPromotionFragment createFragment() {
    QuickPromotionDefinition current = getDefinition();
    if (current == null) {
      return null;
    }
    // The factory decides whether the template has a fragment; this method handles only the
    // no-promotion case.
    return fragmentFactoryProvider.get().createFragment(current, controller.getInterstitialId());
  }
}
