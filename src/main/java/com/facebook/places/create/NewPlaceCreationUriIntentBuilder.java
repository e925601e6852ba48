package com.facebook.places.create;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that creates a place from the map (the new place creation flow), at the
 * "latitude" and "longitude" extras. Place creation has a fragment type but no screen in this
 * program, so the link is not mapped.
 */
@Singleton
public class NewPlaceCreationUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public NewPlaceCreationUriIntentBuilder() {}

  public static NewPlaceCreationUriIntentBuilder createInstance(InjectorLike injector) {
    return new NewPlaceCreationUriIntentBuilder();
  }
}
