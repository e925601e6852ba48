package com.facebook.photos.tagging.ui;

import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

/**
 * Told by the TaggingInterfaceController when tagging starts and ends, when a face box gets the
 * typeahead and when a tag is picked.
 */
public interface TaggingInterfaceController$TaggingInterfaceControllerListener {
  void onTaggingStarted();

  void onTaggingEnded();

  void onFaceBoxFocused(FaceBox faceBox);

  /** gestureSimulator is what the typeahead passed with the selection. */
  void onTagAdded(Tag tag, int gestureSimulator);

  void onTaggingCancelled();
}
