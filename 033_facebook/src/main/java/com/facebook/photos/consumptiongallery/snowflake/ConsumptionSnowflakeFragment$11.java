/*
 * Listener on the expanding photo. When its animation ends, onShowAnimationEnd() reports the
 * finished expansion and starts fading in the background; both flags are ignored.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.photogallery.ui.SimpleExpandablePhotoListener;

class ConsumptionSnowflakeFragment$11 extends SimpleExpandablePhotoListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$11(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(boolean isExpanding, boolean animated) {
    fragment.onShowAnimationEnd();
  }
}
