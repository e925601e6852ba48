/*
 * Mutable record for one server request. The index and start position are fixed at construction,
 * while the range and offset are set afterwards and read back unchanged; until set, range is null
 * and offset is 0.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

public class VideoServerRequestIdentifier {
    public final int requestIndex;
    public final long startPosition;
    private Range range;
    private long offset;

    public VideoServerRequestIdentifier(int requestIndex, long startPosition) {
        this.requestIndex = requestIndex;
        this.startPosition = startPosition;
    }

    public Range getRange() {
        return this.range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public long getOffset() {
        return this.offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
