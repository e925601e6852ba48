/*
 * Deferred call to startExpandAnimation(). positionPhotoView() hands it to the list's next global
 * layout whenever a row moved or the adapter changed.
 */
package com.facebook.photos.consumptiongallery.snowflake;

class ConsumptionSnowflakeFragment$12 implements Runnable {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionSnowflakeFragment$12(ConsumptionSnowflakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.startExpandAnimation();
  }
}
