package com.facebook.messaging.momentsinvite.ui;

import android.net.Uri;

/**
 * Told when an image of a moments invite could not be loaded.
 */
public interface MomentsInviteImageLoadingListener {
  void onImageLoadFailed(Uri url, Throwable throwable);
}
