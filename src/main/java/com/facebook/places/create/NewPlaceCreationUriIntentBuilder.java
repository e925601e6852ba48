package com.facebook.places.create;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that creates a place from the map (the new place creation flow), at the
 * "latitude" and "longitude" extras.
 */
@Singleton
public class NewPlaceCreationUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public NewPlaceCreationUriIntentBuilder() {
    registerUri(
        FBLinks.build("place/create/map?latitude={latitude}&longitude={longitude}"),
        FragmentChromeActivity.class,
        FragmentConstants.placeCreationFragmentType);
  }

  public static NewPlaceCreationUriIntentBuilder createInstance(InjectorLike injector) {
    return new NewPlaceCreationUriIntentBuilder();
  }
}
