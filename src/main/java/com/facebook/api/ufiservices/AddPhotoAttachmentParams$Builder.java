/*
 * Collects the upload's fields through chained setters. build throws a NullPointerException
 * through Guava's checkNotNull when the feedback id or the photo is missing.
 */
package com.facebook.api.ufiservices;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Preconditions;

/**
 * Builds {@link AddPhotoAttachmentParams}; the feedback id and the photo are required.
 */
public class AddPhotoAttachmentParams$Builder {
  String feedbackId;
  MediaItem photo;
  /**
   * May stay null; the method then uploads to "me" without a page token.
   */
  ViewerContext viewerContext;

  public AddPhotoAttachmentParams$Builder setFeedbackId(String feedbackId) {
    this.feedbackId = feedbackId;
    return this;
  }

  public AddPhotoAttachmentParams$Builder setPhoto(MediaItem photo) {
    this.photo = photo;
    return this;
  }

  public AddPhotoAttachmentParams$Builder setViewerContext(ViewerContext viewerContext) {
    this.viewerContext = viewerContext;
    return this;
  }

  public AddPhotoAttachmentParams build() {
    Preconditions.checkNotNull(feedbackId);
    Preconditions.checkNotNull(photo);
    return new AddPhotoAttachmentParams(this);
  }
}
