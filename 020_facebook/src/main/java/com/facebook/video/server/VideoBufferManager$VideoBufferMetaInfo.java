/*
 * Holds one session's buffer state, byte count and duration in milliseconds, with -1 marking an
 * unknown duration. The copy constructor takes a snapshot of another record.
 */
package com.facebook.video.server;

public class VideoBufferManager$VideoBufferMetaInfo {
    final VideoBufferManager manager;
    public VideoBufferManager$VideoBufferState state;
    public long bytes;
    public int durationMs;

    VideoBufferManager$VideoBufferMetaInfo(VideoBufferManager videoBufferManager) {
        this.manager = videoBufferManager;
        this.state = VideoBufferManager$VideoBufferState.START;
        this.bytes = 0;
        this.durationMs = -1;
    }

    public VideoBufferManager$VideoBufferMetaInfo(VideoBufferManager videoBufferManager, VideoBufferManager$VideoBufferMetaInfo metaInfo) {
        this.manager = videoBufferManager;
        this.state = metaInfo.state;
        this.bytes = metaInfo.bytes;
        this.durationMs = metaInfo.durationMs;
    }

    long getBytesPerSecond() {
        if (this.durationMs <= 0 || this.bytes <= 0) {
            return 0;
        }
        // Example: 2,000,000 bytes over 4000 ms gives 500,000 bytes/s; the guard returns 0 while
        // the duration is still -1.
        return (1000L * this.bytes) / this.durationMs;
    }
}
