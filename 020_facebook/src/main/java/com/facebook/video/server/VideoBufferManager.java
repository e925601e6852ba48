/*
 * Tracks buffer metadata per session in an LRU cache of up to 256 entries, and every read and
 * write is synchronized on that cache. An entry is created only when setState receives START;
 * setBytes and setDuration update existing entries and ignore unknown keys. getMetaInfo hands out
 * a copy, so callers hold a snapshot that later updates do not change. When the config disables
 * the manager, or the key is -1, each method does nothing or returns null.
 */
package com.facebook.video.server;

import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.debug.log.BLog;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoBufferManager {
    private static final Class<?> TAG = VideoBufferManager.class;
    private final int cacheSize = 256;
    private final boolean enabled;
    /**
     * Evicts the least recently used entry when a 257th key is put, and get calls also count as
     * use.
     */
    private final LruCache<Integer, VideoBufferManager$VideoBufferMetaInfo> cache = new LruCache(256);
    private final int invalidSessionId = -1;

    public VideoBufferManager(Provider<VideoBufferManagerExperiment$Config> configProvider) {
        VideoBufferManagerExperiment$Config config = configProvider.get();
        this.enabled = config.enabled;
        VideoBufferManagerExperiment$Config loggedConfig = configProvider.get();
        BLog.debug("VideoBufferManager", "Enabled: %b, hasStop: %b, minChunkBytesLength:%d, initialChunkPercent:%d, preBufferChunkSec:%d", new Object[]{Boolean.valueOf(this.enabled), Boolean.valueOf(loggedConfig.hasStop), Integer.valueOf(loggedConfig.minChunkBytesLength), Integer.valueOf(loggedConfig.initialChunkPercent), Integer.valueOf(loggedConfig.preBufferChunkSec)});
    }

    /**
     * Returns null when the manager is disabled, for the -1 key, or when the entry was never
     * started or has been evicted.
     */
    public VideoBufferManager$VideoBufferMetaInfo getMetaInfo(int requestIndex) {
        if (!this.enabled || requestIndex == -1) {
            return null;
        }
        VideoBufferManager$VideoBufferMetaInfo metaInfo;
        synchronized (this.cache) {
            VideoBufferManager$VideoBufferMetaInfo cached = this.cache.get(Integer.valueOf(requestIndex));
            if (cached != null) {
                metaInfo = new VideoBufferManager$VideoBufferMetaInfo(this, cached);
            } else {
                metaInfo = null;
            }
        }
        return metaInfo;
    }

    /**
     * Looks the entry up by request index, while setDuration and setState key the same cache by
     * the session id taken from the URI, so the byte count lands only on an entry whose key
     * matches.
     */
    public void setBytes(int requestIndex, long bytes) {
        if (this.enabled && requestIndex != -1) {
            synchronized (this.cache) {
                VideoBufferManager$VideoBufferMetaInfo metaInfo = this.cache.get(Integer.valueOf(requestIndex));
                if (metaInfo != null) {
                    metaInfo.bytes = bytes;
                }
            }
        }
    }

    public void setDuration(Uri videoUri, int durationMs) {
        int sessionID = VideoServerBase.getSessionId(videoUri);
        if (this.enabled && sessionID != -1) {
            synchronized (this.cache) {
                VideoBufferManager$VideoBufferMetaInfo metaInfo = this.cache.get(Integer.valueOf(sessionID));
                if (!(metaInfo == null || metaInfo.durationMs == durationMs)) {
                    metaInfo.durationMs = durationMs;
                }
            }
        }
    }

    public void setState(Uri videoUri, VideoBufferManager$VideoBufferState state) {
        int sessionID = VideoServerBase.getSessionId(videoUri);
        if (sessionID != -1 && this.enabled) {
            synchronized (this.cache) {
                VideoBufferManager$VideoBufferMetaInfo metaInfo = this.cache.get(Integer.valueOf(sessionID));
                if (metaInfo == null && state == VideoBufferManager$VideoBufferState.START) {
                    metaInfo = new VideoBufferManager$VideoBufferMetaInfo(this);
                    this.cache.put(Integer.valueOf(sessionID), metaInfo);
                }
                if (metaInfo != null) {
                    if (metaInfo.state != state) {
                        BLog.debug(TAG, "Buffer state changed from %s to %s, key: %s", metaInfo.state, state, Integer.valueOf(sessionID));
                        metaInfo.state = state;
                    }
                    // Every call, even one that leaves the state unchanged, resets the duration,
                    // so getBytesPerSecond returns 0 until setDuration runs again.
                    metaInfo.durationMs = -1;
                }
            }
        }
    }
}
