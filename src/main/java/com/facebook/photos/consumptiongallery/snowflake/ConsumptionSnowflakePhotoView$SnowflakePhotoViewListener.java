package com.facebook.photos.consumptiongallery.snowflake;

import android.view.View;

import com.facebook.photos.consumptiongallery.Feedback;

/**
 * Told by a {@link ConsumptionSnowflakePhotoView} what the user does with its photo.
 */
public interface ConsumptionSnowflakePhotoView$SnowflakePhotoViewListener {
  void onPhotoTapped(long photoId);

  void onFeedbackLikeToggled(Feedback feedback, boolean isLikedAfterToggle);

  void onFeedbackViewRequested(Feedback feedback, View viewAnchor);

  /** The row of this photo came into the list. */
  void onPhotoShown(long photoId);

  /** The row of this photo left the list. */
  void onPhotoDismissed(long photoId);

  void onPhotoLongPressed(long photoId);
}
