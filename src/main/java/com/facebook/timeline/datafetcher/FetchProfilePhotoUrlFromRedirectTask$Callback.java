package com.facebook.timeline.datafetcher;

/**
 * Told where the profile photo redirect points, or that it could not be followed.
 */
public interface FetchProfilePhotoUrlFromRedirectTask$Callback {
  void onRedirectLocation(String location);

  void onRedirectFailure();
}
