package com.facebook.photos.base.tagging;

/**
 * Where a tag on a face box came from: the face box the user tagged, or a tag the face recogniser
 * made (an auto-tagged box).
 */
public enum TaggingSource {
  FACE_BOX,
  AUTO_TAG,
}
