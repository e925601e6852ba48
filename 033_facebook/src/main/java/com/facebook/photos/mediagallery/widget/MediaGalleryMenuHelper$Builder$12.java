/*
 * Callback for the delete-confirmation dialog. When that dialog's future succeeds, it schedules
 * the real deletion on the string-keyed tasks manager. It pairs a task that calls deleteMedia
 * ($12$1) with a callback that toasts or posts the outcome ($12$2). Both inner objects read the
 * metadata and extra string from this instance.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$12 extends AbstractDisposableFutureCallback
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final String extraString;

  MediaGalleryMenuHelper$Builder$12(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, String extraString)
  {
    this.builder = builder;
    this.metadata = metadata;
    this.extraString = extraString;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    // A failed or rejected dialog is only soft-reported, and no delete request is made.
    this.builder.helper.errorReporter.softReport(MediaGalleryMenuHelper.TAG + "_dialog_failed", throwable);
  }

  protected void onSuccessfulResult(Object result)
  {
    // The media id is the task key, so delete tasks are tracked apart from the integer-keyed
    // dialog tasks.
    this.builder.helper.stringTasksManager.runTask(this.metadata.getId(), new MediaGalleryMenuHelper$Builder$12$1(this), new MediaGalleryMenuHelper$Builder$12$2(this));
  }
}
