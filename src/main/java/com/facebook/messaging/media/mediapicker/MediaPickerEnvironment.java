package com.facebook.messaging.media.mediapicker;

/**
 * How the screen that opened the media picker wants its grid shown.
 */
public class MediaPickerEnvironment {

  private final boolean hideCheckIcon;

  /**
   * @param hideCheckIcon true where a tap picks one item at once, so grid cells show no check
   */
  public MediaPickerEnvironment(boolean hideCheckIcon) {
    this.hideCheckIcon = hideCheckIcon;
  }

  public boolean shouldHideCheckIcon() {
    return hideCheckIcon;
  }
}
