package com.facebook.messaging.media.upload;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One media upload call: the resource's bytes from {@code offset} on, or, for a chunked upload
 * whose chunks are all sent, the call that ends the chunk session and makes the media.
 */
@Immutable
public class MediaUploadMethod$Params {
  public final MediaResource mediaResource;
  public final int offset;
  public final boolean isChunkedUpload;
  @Nullable public final String chunkSessionId;

  public MediaUploadMethod$Params(
      MediaResource mediaResource,
      int offset,
      boolean isChunkedUpload,
      @Nullable String chunkSessionId) {
    Preconditions.checkNotNull(mediaResource);
    // The end of a chunked upload names the session its chunks were sent in.
    Preconditions.checkArgument(!isChunkedUpload || chunkSessionId != null);
    this.mediaResource = mediaResource;
    this.offset = offset;
    this.isChunkedUpload = isChunkedUpload;
    this.chunkSessionId = chunkSessionId;
  }

  /**
   * The id of the resumable upload: the same for every resource with the same upload key, so a
   * send of the same media again resumes where the last one stopped.
   */
  public String getUploadId() {
    return Integer.toHexString(MediaUploadKey.fromMediaResource(mediaResource).hashCode())
        + "_" + mediaResource.getFileSize();
  }
}
