package com.facebook.messaging.media.upload;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;

import java.io.File;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * What a chunked uploader sends: the file of the media, in chunks of {@code chunkSizeBytes}, as
 * the upload with the id {@code mediaUpload}. The upload gives up once more chunk requests have
 * failed than there were chunks to send, or more bytes than the file holds were sent in vain.
 */
@Immutable
public class ChunkedUploaderFactory$Params {
  public final String mediaUpload;
  public final int chunkSizeBytes;
  public final File objectFile;
  public final long startOffsetBytes;
  public final long endOffsetBytes;
  public final int maxFailureCount;
  public final long maxFailedBytes;
  public final MediaResource mediaResource;
  @Nullable public final ViewerContext viewerContext;

  public ChunkedUploaderFactory$Params(
      String mediaUpload,
      int chunkCount,
      int chunkSizeBytes,
      long fileSize,
      MediaResource mediaResource,
      @Nullable ViewerContext viewerContext) {
    String path = mediaResource.getLocalPath();
    Preconditions.checkState(path != null, "Chunks are sent from a file on the device");
    this.mediaUpload = mediaUpload;
    this.chunkSizeBytes = chunkSizeBytes;
    this.objectFile = new File(path);
    this.startOffsetBytes = 0;
    this.endOffsetBytes = fileSize;
    this.maxFailureCount = chunkCount;
    this.maxFailedBytes = fileSize;
    this.mediaResource = mediaResource;
    this.viewerContext = viewerContext;
  }
}
