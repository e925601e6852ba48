package com.facebook.messaging.media.upload;

import android.net.Uri;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The first chunk of a file (its first {@code chunkSize} bytes), which opens the upload session
 * of the whole file of {@code fileSize} bytes.
 */
@Immutable
public class StartChunkedUploadsMethod$Params {
  public final Uri fileUri;
  public final int chunkSize;
  public final long fileSize;

  /** The URI must use the file scheme: the chunk is read from its path. */
  public StartChunkedUploadsMethod$Params(Uri fileUri, int chunkSize, long fileSize) {
    Preconditions.checkNotNull(fileUri);
    Preconditions.checkState(Objects.equal(fileUri.getScheme(), "file"));
    this.fileUri = fileUri;
    this.chunkSize = chunkSize;
    this.fileSize = fileSize;
  }
}
