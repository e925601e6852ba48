package com.facebook.rtc.interfaces;

/**
 * Hears what a {@link ContactFetcher} found: the contact's names and, when asked for, the address
 * of its photo.
 */
public interface ContactFetchedObserver {
  void onNameFetched(String displayName, String firstName);

  boolean needsPhoto();

  void onPhotoFetched(String photoUrl);
}
