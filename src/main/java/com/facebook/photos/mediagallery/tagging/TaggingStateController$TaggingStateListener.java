package com.facebook.photos.mediagallery.tagging;

/** Told each time tagging is switched on or off in the media gallery. */
public interface TaggingStateController$TaggingStateListener {
  void onTaggingStateChanged(boolean isTagging);
}
