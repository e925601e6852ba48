/*
 * Runs on the list's first global layout after showGallery() has set the adapter. When the row at
 * adapter index 0 has a view, the fragment positions it right away. Otherwise the list is scrolled
 * to the top, and a $10$1 task retries once the next layout has happened.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;

class ConsumptionSnowflakeFragment$10 implements Runnable {
  final ConsumptionSnowflakeFragment fragment;
  /**
   * Holds showGallery()'s selectedPhotoIsCached value, which positionPhotoView() receives as its
   * first argument.
   */
  final boolean showAnimation;

  ConsumptionSnowflakeFragment$10(ConsumptionSnowflakeFragment fragment, boolean showAnimation) {
    this.fragment = fragment;
    this.showAnimation = showAnimation;
  }

  @Override
  public void run() {
    ConsumptionSnowflakePhotoView firstPhotoView =
        ConsumptionSnowflakeFragment.accessPhotoViewAt(fragment, 0);
    if (firstPhotoView != null) {
      ConsumptionSnowflakeFragment.accessPositionPhotoView(fragment, showAnimation, firstPhotoView);
    } else {
      // The first view isn't visible; scroll to the top and wait for it to be laid out.
      SnowflakePhotoViewPositioner.scrollToPosition(
          fragment.listView, 0);
      // The nested task keeps a reference to this one so it can reuse the same fragment and flag.
      GlobalOnLayoutHelper.runOnGlobalLayout(
          fragment.listView,
          new ConsumptionSnowflakeFragment$10$1(this));
    }
  }
}
