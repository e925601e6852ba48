package com.facebook.quickpromotion.ui;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.quickpromotion.action.QuickPromotionActionHandler;
import com.facebook.quickpromotion.filter.QuickPromotionCounters;
import com.facebook.quickpromotion.logger.QuickPromotionLogger;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nullable;

/**
 * Assisted provider: the caller passes the promotion, the interstitial it is shown in and the
 * creative shown; counters and logger come from the injector. The action handler is context
 * scoped, so it is asked for only when an action opens a link.
 */
public class QuickPromotionViewHelperProvider extends AbstractAssistedProvider<QuickPromotionViewHelper> {
  public QuickPromotionViewHelper get(
      QuickPromotionDefinition definition,
      String interstitialId,
      @Nullable QuickPromotionDefinition.Creative creative) {
    return new QuickPromotionViewHelper(
        definition,
        interstitialId,
        creative,
        getInstance(QuickPromotionCounters.class),
        getInstance(QuickPromotionLogger.class),
        getProvider(QuickPromotionActionHandler.class));
  }
}
