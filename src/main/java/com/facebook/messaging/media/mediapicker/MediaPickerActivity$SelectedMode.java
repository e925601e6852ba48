package com.facebook.messaging.media.mediapicker;

/**
 * What the media picker's grid shows: every item on the device, or only the photos picked so
 * far.
 */
public enum MediaPickerActivity$SelectedMode {
  ALL,
  SELECTED
}
