package com.facebook.photos.consumptiongallery.snowflake;

/**
 * Replays a show that was asked for before the fragment had its views, once onCreateView has
 * returned them.
 */
class ConsumptionSnowflakeFragment$9 implements Runnable {
  final ConsumptionSnowflakeFragment fragment;
  final ConsumptionSnowflakeFragment$PendingShowFragmentRequest request;

  ConsumptionSnowflakeFragment$9(
      ConsumptionSnowflakeFragment fragment,
      ConsumptionSnowflakeFragment$PendingShowFragmentRequest request) {
    this.fragment = fragment;
    this.request = request;
  }

  @Override
  public void run() {
    fragment.showGallery(
        request.photoSource,
        request.viewController,
        request.storyAttachment,
        request.header,
        request.photoId,
        request.gallerySource);
  }
}
