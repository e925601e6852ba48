/*
 * Immutable set of arguments for uploading one later chunk of a chunked upload, checked once in
 * the constructor.
 */
package com.facebook.messaging.media.upload;

import android.net.Uri;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ContinueChunkedUploadMethod$Params {
    public final Uri fileUri;
    public final int chunkNumber;
    public final int offset;
    public final int chunkSize;
    public final String uploadSessionId;

    public ContinueChunkedUploadMethod$Params(String uploadSessionId, Uri fileUri, int chunkNumber, int offset, int chunkSize) {
        Preconditions.checkNotNull(uploadSessionId);
        Preconditions.checkNotNull(fileUri);
        Preconditions.checkState(Objects.equal(fileUri.getScheme(), "file"));
        // The session id and URI must be non-null, the URI scheme must be "file", and the chunk
        // number must be 2 or more; offset and chunkSize are stored without checks.
        Preconditions.checkState(chunkNumber > 1);
        this.uploadSessionId = uploadSessionId;
        this.fileUri = fileUri;
        this.chunkNumber = chunkNumber;
        this.offset = offset;
        this.chunkSize = chunkSize;
    }
}
