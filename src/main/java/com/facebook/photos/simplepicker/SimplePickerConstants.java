package com.facebook.photos.simplepicker;

/**
 * Settings shared by the simple picker's callers.
 */
public final class SimplePickerConstants {

  /** What the picker does with the picked media before returning it. */
  public enum Action {
    /** Nothing: the picked media go back to the caller as they are. */
    NONE
  }

  private SimplePickerConstants() {
  }
}
