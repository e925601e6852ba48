package com.facebook.attachments.ui;

import android.content.Intent;
import android.view.View;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

/**
 * Opens the photo of a published comment attachment in the photo gallery.
 */
class AttachmentViewPhoto$1 implements View.OnClickListener {
  final AttachmentViewPhoto view;

  AttachmentViewPhoto$1(AttachmentViewPhoto view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    GraphQLMedia media = view.attachment.getMedia();
    // A photo without a numeric id can't be opened; the tap does nothing.
    if (media == null || media.getId() == null) {
      return;
    }
    long photoId;
    try {
      photoId = Long.parseLong(media.getId());
    } catch (NumberFormatException e) {
      return;
    }
    Intent intent = view.feedIntentBuilder.createPhotoGalleryIntent(
        photoId, null, PhotoLoggingConstants.FullscreenGallerySource.OTHER);
    if (intent != null) {
      view.secureContextHelper.startFacebookActivity(intent, v.getContext());
    }
  }
}
