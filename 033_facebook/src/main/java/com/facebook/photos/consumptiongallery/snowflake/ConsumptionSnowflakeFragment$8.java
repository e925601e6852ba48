/*
 * Listener on the list visibility animator. Once the list is shown, onPhotoAnimationEnd() hides
 * the expanding photo and completes the show, but only while still expanding; hide events are
 * ignored.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.photos.galleryutil.VisibilityAnimator$VisibilityAnimatorListener;

class ConsumptionSnowflakeFragment$8 implements VisibilityAnimator$VisibilityAnimatorListener {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$8(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShown() {
    fragment.onPhotoAnimationEnd();
  }

  @Override
  public void onHidden() {
  }
}
