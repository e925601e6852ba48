package com.facebook.photos.simplepicker;

/**
 * Which feature opened the simple picker, for its logging.
 */
public enum SimplePickerSource {
  PHOTO_COMMENT,
  FEED,
  TIMELINE
}
