package com.facebook.places.create;

import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The link that creates a place, its name the "place_name" extra. Place creation has a fragment
 * type but no screen in this program, so the link is not mapped.
 */
@Singleton
public class PlaceCreationUriIntentBuilder extends UriIntentBuilder {
  @Inject
  public PlaceCreationUriIntentBuilder() {}

  public static PlaceCreationUriIntentBuilder createInstance(InjectorLike injector) {
    return new PlaceCreationUriIntentBuilder();
  }
}
