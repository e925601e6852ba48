package com.facebook.quickpromotion.uri;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a quick promotion (its id the "qp_promotion_id" extra), shown full screen.
 */
@Singleton
public class QuickPromotionUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public QuickPromotionUriIntentBuilder() {
    registerUri(
        FBLinks.build("quick_promotion/{qp_promotion_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.quickPromotionFragmentType);
  }

  public static QuickPromotionUriIntentBuilder createInstance(InjectorLike injector) {
    return new QuickPromotionUriIntentBuilder();
  }
}
