/*
 * Second stage of the first-photo lookup. It runs after the list has laid out again following the
 * scroll to the top. If the row at index 0 now has a view and the expand animation is enabled,
 * that row is positioned as in the first stage. Otherwise the gallery is shown at once without
 * animation, so the show still completes.
 */
package com.facebook.photos.consumptiongallery.snowflake;

class ConsumptionSnowflakeFragment$10$1 implements Runnable {
  final ConsumptionSnowflakeFragment$10 parentTask;

  ConsumptionSnowflakeFragment$10$1(ConsumptionSnowflakeFragment$10 parentTask) {
    this.parentTask = parentTask;
  }

  @Override
  public void run() {
    ConsumptionSnowflakePhotoView firstPhotoView =
        ConsumptionSnowflakeFragment.accessPhotoViewAt(parentTask.fragment, 0);
    if (firstPhotoView != null && parentTask.fragment.photoExpandAnimationEnabled) {
      ConsumptionSnowflakeFragment.accessPositionPhotoView(
          parentTask.fragment, parentTask.showAnimation, firstPhotoView);
    } else {
      parentTask.fragment.finishExpandWithoutAnimation();
    }
  }
}
