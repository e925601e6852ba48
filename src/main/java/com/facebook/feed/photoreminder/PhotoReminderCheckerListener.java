package com.facebook.feed.photoreminder;

/**
 * Hears the results of {@link PhotoReminderChecker}'s face detection on recent photos.
 */
public interface PhotoReminderCheckerListener {
  /** Called once per checked photo with the number of faces found in it (0 when none). */
  void onFacesDetected(int numberOfFaces);
}
