package com.facebook.messaging.momentsinvite.kenburns;

import android.net.Uri;

/**
 * Told when a slide show photo has loaded, with its size in pixels.
 */
public interface ImageLoaderCallback {
  void onImageLoaded(Uri url, int width, int height);
}
