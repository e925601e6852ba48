/*
 * Holds the arguments of a showGallery() call made before the fragment's view exists.
 * showGallery() stores one in pendingShowRequest, replacing any earlier one. onCreateView() takes
 * it once the views are built, clears the field and hands it to a task posted to the main looper.
 * The fields mirror showGallery()'s parameters one for one, plus the fragment the request belongs
 * to.
 */
package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoSource;
import com.facebook.photos.galleryutil.PhotoViewController;

class ConsumptionSnowflakeFragment$PendingShowFragmentRequest {
  final ConsumptionSnowflakeFragment fragment;

  ConsumptionPhotoSource photoSource;
  PhotoViewController viewController;
  GraphQLStoryAttachment storyAttachment;
  SnowflakeHeader header;
  long photoId;
  PhotoLoggingConstants.FullscreenGallerySource gallerySource;

  ConsumptionSnowflakeFragment$PendingShowFragmentRequest(
      ConsumptionSnowflakeFragment fragment,
      ConsumptionPhotoSource photoSource,
      PhotoViewController viewController,
      GraphQLStoryAttachment storyAttachment,
      SnowflakeHeader header,
      long photoId,
      PhotoLoggingConstants.FullscreenGallerySource gallerySource) {
    this.fragment = fragment;

    this.photoSource = photoSource;
    this.viewController = viewController;
    this.storyAttachment = storyAttachment;
    this.header = header;
    this.photoId = photoId;
    this.gallerySource = gallerySource;
  }
}
