package com.facebook.photos.consumptiongallery;

import android.widget.TextView;

/**
 * Fills the deep link line a consumption gallery shows over its photos (a link back to where the
 * photos came from), and makes it open that place when tapped.
 */
public interface ConsumptionDeepLinkBinder {
  void bind(TextView deepLinkView);
}
