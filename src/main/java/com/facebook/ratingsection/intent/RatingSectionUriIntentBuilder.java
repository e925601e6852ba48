/*
 * Registers one link pattern, the rating_section link with a {collection_id} placeholder, so that
 * matching URIs open FragmentChromeActivity showing the rating section fragment type.
 */
package com.facebook.ratingsection.intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link of the places the user may rate (the rating section).
 */
@Singleton
public class RatingSectionUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public RatingSectionUriIntentBuilder() {
    // FBLinks.build turns the relative pattern into the full link that registerUri matches.
    registerUri(
        FBLinks.build("rating_section?collection_id={collection_id}"),
        FragmentChromeActivity.class,
        FragmentConstants.ratingSectionFragmentType);
  }

  /**
   * Builds a new instance and uses nothing from the injector.
   */
  public static RatingSectionUriIntentBuilder createInstance(InjectorLike injector) {
    return new RatingSectionUriIntentBuilder();
  }
}
