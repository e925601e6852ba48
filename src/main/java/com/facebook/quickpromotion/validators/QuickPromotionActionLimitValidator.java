/*
 * Rejects a promotion once the user has taken an action that ends it. It picks the primary,
 * secondary and dismiss actions the same way the view helper does: the first creative's actions,
 * or else the promotion's own, with no dismiss action when there is no creative. It then asks the
 * counters how often each action was taken under the promotion id. One count above zero on an
 * action with dismissPromotion set is enough to fail.
 */
package com.facebook.quickpromotion.validators;

import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.filter.QuickPromotionCounters;
import com.facebook.quickpromotion.filter.QuickPromotionCounters.CounterType;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A promotion is not shown again once the user took one of its actions that ends it (an action
 * with dismissPromotion set), as the counters recorded.
 */
public class QuickPromotionActionLimitValidator implements QuickPromotionValidator {
  private final QuickPromotionCounters counters;

  @Inject
  public QuickPromotionActionLimitValidator(QuickPromotionCounters counters) {
    this.counters = counters;
  }

  public static QuickPromotionActionLimitValidator getInstance(InjectorLike injector) {
    return new QuickPromotionActionLimitValidator(QuickPromotionCounters.getInstance(injector));
  }

  @Override
  public boolean isValid(QuickPromotionDefinition definition) {
    QuickPromotionDefinition.Creative creative = definition.getPrimaryCreative();
    QuickPromotionDefinition.Action primaryAction =
        creative != null ? creative.primaryAction : definition.primaryAction;
    QuickPromotionDefinition.Action secondaryAction =
        creative != null ? creative.secondaryAction : definition.secondaryAction;
    QuickPromotionDefinition.Action dismissAction = creative != null ? creative.dismissAction : null;
    // Example: a primary action without dismissPromotion and a count of 3 passes. A secondary
    // action with dismissPromotion set and a count of 1 makes isValid false.
    return !wasEndingActionTaken(definition, primaryAction, CounterType.PRIMARY_ACTION)
        && !wasEndingActionTaken(definition, secondaryAction, CounterType.SECONDARY_ACTION)
        && !wasEndingActionTaken(definition, dismissAction, CounterType.DISMISS_ACTION);
  }

  private boolean wasEndingActionTaken(
      QuickPromotionDefinition definition,
      @Nullable QuickPromotionDefinition.Action action,
      CounterType counterType) {
    // Short-circuits, so the counters are read only for an action that ends the promotion.
    return action != null
        && action.dismissPromotion
        && counters.getEventCount(definition.promotionId, counterType) > 0;
  }
}
