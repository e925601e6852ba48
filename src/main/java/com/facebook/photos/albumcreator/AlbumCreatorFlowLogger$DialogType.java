package com.facebook.photos.albumcreator;

/**
 * The dialogs of the album creator flow, logged by name when shown.
 */
public enum AlbumCreatorFlowLogger$DialogType {
  /** Asks whether to discard the edits when leaving the creator. */
  CANCELLATION
}
