/*
 * Maps the page recommendations link to the reviews fragment, shown inside FragmentChromeActivity.
 */
package com.facebook.reviews.intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of a page's reviews and recommendations (the page's id the profile id extra).
 */
@Singleton
public class ReviewsUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public ReviewsUriIntentBuilder() {
    // The mapping is registered in the constructor, so instances built by injection and by
    // createInstance both carry it.
    registerUri(
        FBLinks.build("page/{com.facebook.katana.profile.id}/recommendations"),
        FragmentChromeActivity.class,
        FragmentConstants.reviewsFragmentType);
  }

  /**
   * The injector is not used, and each call builds a new instance rather than returning a shared
   * one.
   */
  public static ReviewsUriIntentBuilder createInstance(InjectorLike injector) {
    return new ReviewsUriIntentBuilder();
  }
}
