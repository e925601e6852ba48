/*
 * Tracks per-stream buffering info for video requests in an LRU cache of at most 256 entries,
 * keyed by an integer stream key. updateBufferState creates an entry when a stream reports START
 * and records later state changes. setBufferEnd and setRequestId update fields of an existing
 * entry, and the buffer-manager throttling policy reads entries through getMetaInfo. Every access
 * holds the cache's monitor, and when the experiment flag was off at construction each method does
 * nothing or returns null.
 */
package com.facebook.video.server;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.debug.log.BLog;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoBufferManager {
    private static final Class<?> TAG = VideoBufferManager.class;
    private final int cacheSize;
    private final int invalidKey;
    /**
     * Least recently used entries are evicted past 256. A long-idle stream therefore loses its
     * info, and later updates to it are ignored until it reports a new START.
     */
    private final LruCache<Integer, VideoBufferManager$VideoBufferMetaInfo> metaInfoCache;
    private final boolean enabled;

    public VideoBufferManager(Provider<VideoBufferManagerExperiment$Config> configProvider) {
        this.cacheSize = 256;
        this.invalidKey = -1;
        this.metaInfoCache = new LruCache(256);
        // Read once, so changing the experiment config later does not enable or disable an
        // existing manager.
        this.enabled = ((VideoBufferManagerExperiment$Config) configProvider.get()).a;
    }

    // Returns a copy of the stored info, or null when unknown or disabled.
    public VideoBufferManager$VideoBufferMetaInfo getMetaInfo(int streamKey) {
        VideoBufferManager$VideoBufferMetaInfo metaInfo = null;
        // -1 is the key value treated as no stream, here and in every other method.
        if (this.enabled && streamKey != -1) {
            synchronized (this.metaInfoCache) {
                VideoBufferManager$VideoBufferMetaInfo originalInfo = (VideoBufferManager$VideoBufferMetaInfo) this.metaInfoCache.get(Integer.valueOf(streamKey));
                if (originalInfo != null) {
                    metaInfo = new VideoBufferManager$VideoBufferMetaInfo(this, originalInfo);
                }
            }
        }
        return metaInfo;
    }

    public void setBufferEnd(int streamKey, long bufferEnd) {
        if (this.enabled && streamKey != -1) {
            synchronized (this.metaInfoCache) {
                VideoBufferManager$VideoBufferMetaInfo metaInfo = (VideoBufferManager$VideoBufferMetaInfo) this.metaInfoCache.get(Integer.valueOf(streamKey));
                if (metaInfo != null) {
                    metaInfo.b = bufferEnd;
                }
            }
        }
    }

    public void setRequestId(Uri sessionUri, int requestId) {
        // Only an existing entry is updated; an unknown stream is not created here.
        int streamKey = VideoServerBase.a(sessionUri);
        if (this.enabled && streamKey != -1) {
            synchronized (this.metaInfoCache) {
                VideoBufferManager$VideoBufferMetaInfo metaInfo = (VideoBufferManager$VideoBufferMetaInfo) this.metaInfoCache.get(Integer.valueOf(streamKey));
                if (metaInfo != null && metaInfo.c != requestId) {
                    metaInfo.c = requestId;
                }
            }
        }
    }

    public void updateBufferState(Uri sessionUri, VideoBufferManager$VideoBufferState state) {
        int streamKey = VideoServerBase.a(sessionUri);
        if (streamKey != -1 && this.enabled) {
            synchronized (this.metaInfoCache) {
                VideoBufferManager$VideoBufferMetaInfo bufferMetaInfo = (VideoBufferManager$VideoBufferMetaInfo) this.metaInfoCache.get(Integer.valueOf(streamKey));
                // Only START creates an entry, so states reported for an untracked stream are
                // ignored.
                if (bufferMetaInfo == null && state == VideoBufferManager$VideoBufferState.START) {
                    bufferMetaInfo = new VideoBufferManager$VideoBufferMetaInfo(this);
                    this.metaInfoCache.put(Integer.valueOf(streamKey), bufferMetaInfo);
                }
                if (bufferMetaInfo != null) {
                    if (bufferMetaInfo.a != state) {
                        BLog.debug(TAG, "Buffer state changed from %s to %s, key: %s", bufferMetaInfo.a, state, Integer.valueOf(streamKey));
                        bufferMetaInfo.a = state;
                    }
                    // The stored request id is reset to -1 on every update, even when the state is
                    // unchanged.
                    bufferMetaInfo.c = -1;
                }
            }
        }
    }
}
