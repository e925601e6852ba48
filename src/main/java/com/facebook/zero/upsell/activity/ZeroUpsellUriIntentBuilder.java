package com.facebook.zero.upsell.activity;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of the data-plan upsell (its promo the "promo_id" extra).
 */
@Singleton
public class ZeroUpsellUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public ZeroUpsellUriIntentBuilder() {
    registerUri(
        FBLinks.build("zero/upsell?promo_id={promo_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.zeroUpsellFragmentType);
    registerUri(
        FBLinks.build("zero/upsell"),
        FragmentChromeActivity.class,
        FragmentConstants.zeroUpsellFragmentType);
  }

  public static ZeroUpsellUriIntentBuilder createInstance(InjectorLike injector) {
    return new ZeroUpsellUriIntentBuilder();
  }
}
