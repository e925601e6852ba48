/*
 * Per-upload state: the planned chunk size and file size, the chunk numbers still to send, and the
 * session id once it is known.
 */
package com.facebook.messaging.media.upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class MediaChunkedUploadManager$ChunkedUploadInfo {
    final int chunkSize;
    final long fileSize;
    final List<Integer> remainingChunks;
    final AtomicReference<String> sessionId;

    MediaChunkedUploadManager$ChunkedUploadInfo(int chunkSize, long fileSize) {
        this.chunkSize = chunkSize;
        this.fileSize = fileSize;
        this.remainingChunks = Collections.synchronizedList(new ArrayList());
        this.sessionId = new AtomicReference(null);
        // Chunk numbers run from 1 to the rounded-up chunk count
        long roundedUpSize = (((long) chunkSize) + fileSize) - 1;
        int chunkNumber = 1;
        while (((long) chunkNumber) <= roundedUpSize / ((long) chunkSize)) {
            this.remainingChunks.add(Integer.valueOf(chunkNumber));
            chunkNumber++;
        }
    }
}
