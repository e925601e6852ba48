package com.facebook.orca.media.picking;

/**
 * Where the user picks media to send from.
 */
public enum PickMediaSource {
  GALLERY,
  CAMERA,
  IMAGE_SEARCH
}
