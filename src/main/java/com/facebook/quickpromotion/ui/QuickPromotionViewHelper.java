/*
 * Keeps one promotion's counters and log in step with what its view does. Each call for an event
 * counts it under the promotion id and logs it with the interstitial id. For an action, it also
 * opens the action's url through a handler taken from the provider at that moment. Each shouldHide
 * call reports whether that same action has dismissPromotion set. The view calls the on method
 * first and then asks whether to hide, as QuickPromotionFragment does for the primary and
 * secondary actions.
 */
package com.facebook.quickpromotion.ui;

import android.net.Uri;

import com.facebook.quickpromotion.action.QuickPromotionActionHandler;
import com.facebook.quickpromotion.filter.QuickPromotionCounters;
import com.facebook.quickpromotion.filter.QuickPromotionCounters.CounterType;
import com.facebook.quickpromotion.filter.StoryboardEvents;
import com.facebook.quickpromotion.logger.QuickPromotionLogger;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * What a view showing one promotion does when it is shown and when an action of it is taken: it
 * counts the event (for the filters on counts), logs it, opens the action's link if it has one,
 * and says whether the promotion should then be hidden (the action ends the promotion). The
 * actions are the creative's, or the promotion's own when there is no creative.
 */
public class QuickPromotionViewHelper {
  private final QuickPromotionDefinition definition;
  private final String interstitialId;
  /**
   * Null when the promotion is shown without a creative. The action getters then fall back to the
   * promotion's own actions, and there is no dismiss action.
   */
  @Nullable private final QuickPromotionDefinition.Creative creative;
  private final QuickPromotionCounters counters;
  private final QuickPromotionLogger logger;
  /**
   * Asked for a handler only inside onAction, and only when the action has a non-empty url.
   */
  private final Provider<QuickPromotionActionHandler> actionHandlerProvider;

  public QuickPromotionViewHelper(
      QuickPromotionDefinition definition,
      String interstitialId,
      @Nullable QuickPromotionDefinition.Creative creative,
      QuickPromotionCounters counters,
      QuickPromotionLogger logger,
      Provider<QuickPromotionActionHandler> actionHandlerProvider) {
    this.definition = definition;
    this.interstitialId = interstitialId;
    this.creative = creative;
    this.counters = counters;
    this.logger = logger;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  public void onShown() {
    // Filters on counts read this impression count. It rises on every call, so the caller decides
    // how often a promotion counts as shown.
    counters.incrementEventCount(definition.promotionId, CounterType.IMPRESSION);
    logger.logImpression(definition.promotionId, interstitialId);
  }

  public void logLayoutInfo(QuickPromotionLogger$LayoutInfo layoutInfo) {
    logger.logLayoutInfo(definition.promotionId, interstitialId, layoutInfo);
  }

  public void onPrimaryAction() {
    onAction(getPrimaryAction(), CounterType.PRIMARY_ACTION, StoryboardEvents.PRIMARY_ACTION);
  }

  public boolean shouldHideOnPrimaryAction() {
    return endsPromotion(getPrimaryAction());
  }

  public void onSecondaryAction() {
    onAction(getSecondaryAction(), CounterType.SECONDARY_ACTION, StoryboardEvents.SECONDARY_ACTION);
  }

  public boolean shouldHideOnSecondaryAction() {
    return endsPromotion(getSecondaryAction());
  }

  public void onDismissAction() {
    onAction(getDismissAction(), CounterType.DISMISS_ACTION, StoryboardEvents.DISMISS_ACTION);
  }

  public boolean shouldHideOnDismissAction() {
    return endsPromotion(getDismissAction());
  }

  /**
   * Counting and logging happen on every call, even when the action is null or has no url; only
   * opening a link depends on the action. Example: a creative whose primary action has an empty
   * url still counts PRIMARY_ACTION and logs the event, but opens nothing.
   */
  private void onAction(
      @Nullable QuickPromotionDefinition.Action action,
      CounterType counterType,
      StoryboardEvents event) {
    counters.incrementEventCount(definition.promotionId, counterType);
    logger.logEvent(definition.promotionId, interstitialId, event);
    if (action != null && !Strings.isNullOrEmpty(action.url)) {
      actionHandlerProvider.get().openUri(Uri.parse(action.url));
    }
  }

  /**
   * A missing action never ends the promotion, so every shouldHide method returns false for it.
   */
  private static boolean endsPromotion(@Nullable QuickPromotionDefinition.Action action) {
    return action != null && action.dismissPromotion;
  }

  @Nullable
  private QuickPromotionDefinition.Action getPrimaryAction() {
    // When a creative is present, its action wins even if it is null; definition.primaryAction is
    // read only when there is no creative.
    return creative != null ? creative.primaryAction : definition.primaryAction;
  }

  @Nullable
  private QuickPromotionDefinition.Action getSecondaryAction() {
    return creative != null ? creative.secondaryAction : definition.secondaryAction;
  }

  @Nullable
  private QuickPromotionDefinition.Action getDismissAction() {
    // Only a creative can carry a dismiss action.
    return creative != null ? creative.dismissAction : null;
  }
}
