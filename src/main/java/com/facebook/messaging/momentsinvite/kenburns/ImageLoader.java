package com.facebook.messaging.momentsinvite.kenburns;

import android.net.Uri;

/**
 * Loads a slide show photo ahead of showing it, to learn its size.
 */
public interface ImageLoader {
  void loadImage(Uri url, ImageLoaderCallback callback);
}
