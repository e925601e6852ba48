package com.facebook.feed.fragment;

import android.os.Environment;

/**
 * What the device offers the feed's publisher: the media picker needs the shared storage that
 * holds the device's photos and videos.
 */
class NewsFeedDeviceFeatures {

  NewsFeedDeviceFeatures$MediaFeatures getFeatures() {
    String state = Environment.getExternalStorageState();
    return new NewsFeedDeviceFeatures$MediaFeatures(
        Environment.MEDIA_MOUNTED.equals(state)
            || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
  }
}
