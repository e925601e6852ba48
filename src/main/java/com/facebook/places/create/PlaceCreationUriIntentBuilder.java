package com.facebook.places.create;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that creates a place, its name the "place_name" extra.
 */
@Singleton
public class PlaceCreationUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PlaceCreationUriIntentBuilder() {
    registerUri(
        FBLinks.build("place/create?name={place_name}"),
        FragmentChromeActivity.class,
        FragmentConstants.placeCreationFragmentType);
  }

  public static PlaceCreationUriIntentBuilder createInstance(InjectorLike injector) {
    return new PlaceCreationUriIntentBuilder();
  }
}
