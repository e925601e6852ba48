package com.facebook.maps;

import com.facebook.inject.InjectorLike;
import com.facebook.location.GooglePlayServicesUtil;

import javax.inject.Inject;

/**
 * Picks the engine that draws the app's interactive maps: Google's map where Google Play services
 * are on the device (as the location managers pick their source), else Facebook's own map.
 */
public class FbMapLibrarySelector {
  private final GooglePlayServicesUtil googlePlayServicesUtil;

  public static FbMapLibrarySelector getInstance(InjectorLike injector) {
    return new FbMapLibrarySelector(
        injector.getInstance(GooglePlayServicesUtil.class));
  }

  @Inject
  public FbMapLibrarySelector(GooglePlayServicesUtil googlePlayServicesUtil) {
    this.googlePlayServicesUtil = googlePlayServicesUtil;
  }

  public boolean useGoogleMaps() {
    return googlePlayServicesUtil.isAvailable();
  }
}
