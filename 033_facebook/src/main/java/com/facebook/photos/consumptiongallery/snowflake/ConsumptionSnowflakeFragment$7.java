/*
 * Listener on the background visibility animator. Once the background is fully shown,
 * onBackgroundShown() fades in the list, but only while the fragment is still expanding; hide
 * events are ignored.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.photos.galleryutil.VisibilityAnimator$VisibilityAnimatorListener;

class ConsumptionSnowflakeFragment$7 implements VisibilityAnimator$VisibilityAnimatorListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$7(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShown() {
    fragment.onBackgroundShown();
  }

  @Override
  public void onHidden() {
  }
}
