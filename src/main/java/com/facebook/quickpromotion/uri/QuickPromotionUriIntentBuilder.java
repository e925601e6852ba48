package com.facebook.quickpromotion.uri;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a quick promotion (its id the "qp_promotion_id" extra), shown full screen. The
 * quick promotion type has no screen in this program that takes a promotion by its id (promotions
 * open from their interstitial controllers with the whole definition), so the link is not mapped.
 */
@Singleton
public class QuickPromotionUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public QuickPromotionUriIntentBuilder() {}

  public static QuickPromotionUriIntentBuilder createInstance(InjectorLike injector) {
    return new QuickPromotionUriIntentBuilder();
  }
}
