package com.facebook.feed.fragment;

/**
 * Whether the device's photos and videos can be read now, so that the media picker can show them.
 */
class NewsFeedDeviceFeatures$MediaFeatures {
  private final boolean available;

  NewsFeedDeviceFeatures$MediaFeatures(boolean available) {
    this.available = available;
  }

  boolean isAvailable() {
    return available;
  }
}
