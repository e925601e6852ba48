package com.facebook.zero.upsell.activity;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of the data-plan upsell (its promo the "promo_id" extra). The upsell screen has a
 * fragment type but no screen in this program (the upsell runs as a dialog over the screen that
 * needs it), so its links are not mapped.
 */
@Singleton
public class ZeroUpsellUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public ZeroUpsellUriIntentBuilder() {}

  public static ZeroUpsellUriIntentBuilder createInstance(InjectorLike injector) {
    return new ZeroUpsellUriIntentBuilder();
  }
}
