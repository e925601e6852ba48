package com.facebook.messaging.momentsinvite.ui;

/**
 * Told when an image of a moments invite could not be loaded.
 */
public interface MomentsInviteImageLoadingListener {
  void onImageLoadFailed(String url, Throwable throwable);
}
