/*
 * Receives the caption string from the edit-caption dialog task and sends a mutation that sets it
 * on this media's id. Failures go to the error reporter instead.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$11 extends AbstractDisposableFutureCallback<String>
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;

  MediaGalleryMenuHelper$Builder$11(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    this.builder = builder;
    this.metadata = metadata;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
    // The report key is TAG plus a suffix, e.g. "MediaGalleryMenuHelper_dialog_failed". The delete
    // dialog callback reports under the same key.
    this.builder.helper.errorReporter.softReport(MediaGalleryMenuHelper.TAG + "_dialog_failed", throwable);
  }

  protected void onSuccessfulResult(String caption)
  {
    this.builder.helper.mutationGenerator.performMutation(this.metadata.getId(), caption);
  }
}
