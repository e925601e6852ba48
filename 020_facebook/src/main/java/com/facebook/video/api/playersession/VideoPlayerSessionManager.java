/*
 * Keeps up to 128 player sessions keyed by non-negative id, marking them INSEEK or STOP and
 * recording their prepared value. Every operation except the session flag does nothing when the
 * config's enabled value was false at construction. Each session lock is taken only while already
 * holding the cache lock, so the order is always cache first, then session.
 */
package com.facebook.video.api.playersession;

import android.support.v4.util.LruCache;

import com.facebook.debug.log.BLog;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoPlayerSessionManager {
    private static final Class<?> TAG = VideoPlayerSessionManager.class;
    /**
     * Final and read once from the config, so later config changes do not affect this instance.
     */
    private final boolean enabled;
    /**
     * Volatile so a flag set on one thread is seen by others without locking; it ignores enabled.
     */
    private volatile boolean sessionFlag = false;
    /**
     * Once a 129th id is added the least recently used entry is evicted; get calls count as use.
     */
    private final LruCache<Integer, VideoPlayerSession> sessions = new LruCache(128);

    public VideoPlayerSessionManager(Provider<VideoBufferManagerExperiment$Config> configProvider) {
        this.enabled = configProvider.get().enabled;
        VideoBufferManagerExperiment$Config config = configProvider.get();
        BLog.debug(TAG, "Enabled: %b, hasStop: %b, minChunkBytesLength:%d, initialChunkPercent:%d, preBufferChunkSec:%d, maxBps:%d, enableNoInfoThrottle:%b", Boolean.valueOf(this.enabled), Boolean.valueOf(config.hasStop), Integer.valueOf(config.minChunkBytesLength), Integer.valueOf(config.initialChunkPercent), Integer.valueOf(config.preBufferChunkSec), Integer.valueOf(config.maxBps), Boolean.valueOf(config.enableNoInfoThrottle));
    }

    public void registerSession(int sessionId, VideoPlayerSession videoPlayerSession) {
        // A negative id or a disabled manager drops the registration silently; an existing id is
        // replaced by the new session.
        if (sessionId >= 0 && this.enabled) {
            synchronized (this.sessions) {
                this.sessions.put(Integer.valueOf(sessionId), videoPlayerSession);
            }
            BLog.debug(TAG, "Register video player session, sid=%d, isVideView=%b", Integer.valueOf(sessionId), Boolean.valueOf(videoPlayerSession.isVideoView()));
        }
    }

    public void unregisterSession(int sessionId) {
        if (sessionId >= 0) {
            if (this.enabled) {
                synchronized (this.sessions) {
                    // The entry is not removed: it stays cached as STOP with preparedValue -1
                    // until evicted or re-registered, so getSession still returns it.
                    VideoPlayerSession videoPlayerSession = this.sessions.get(Integer.valueOf(sessionId));
                    if (videoPlayerSession != null) {
                        // Nested inside the cache lock; taking these two locks in the opposite
                        // order elsewhere could deadlock.
                        synchronized (videoPlayerSession) {
                            videoPlayerSession.state = VideoPlayerSession$SessionState.STOP;
                            videoPlayerSession.preparedValue = -1;
                        }
                    }
                }
                BLog.debug(TAG, "Unregister video player session, sid=%d", Integer.valueOf(sessionId));
            }
        }
    }

    public VideoPlayerSession getSession(int sessionId) {
        if (!this.enabled || sessionId < 0) {
            // Null covers disabled, negative id, never registered or evicted; an unregistered id
            // still yields its STOP session.
            return null;
        }
        VideoPlayerSession videoPlayerSession;
        synchronized (this.sessions) {
            videoPlayerSession = this.sessions.get(Integer.valueOf(sessionId));
        }
        return videoPlayerSession;
    }

    public void onSessionPrepared(int sessionId, int preparedValue) {
        if (this.enabled) {
            if (sessionId >= 0) {
                synchronized (this.sessions) {
                    VideoPlayerSession videoPlayerSession = this.sessions.get(Integer.valueOf(sessionId));
                    // Writes only when a session exists and the value differs, e.g. stored 5 and
                    // new 5 skips the write; the log below runs even without a session.
                    if (!(videoPlayerSession == null || videoPlayerSession.preparedValue == preparedValue)) {
                        synchronized (videoPlayerSession) {
                            videoPlayerSession.preparedValue = preparedValue;
                        }
                    }
                }
                BLog.debug(TAG, "Video player session prepared, sid=%d", Integer.valueOf(sessionId));
            }
        }
    }

    public void markInSeek(int sessionId) {
        if (this.enabled && sessionId >= 0) {
            synchronized (this.sessions) {
                VideoPlayerSession videoPlayerSession = this.sessions.get(Integer.valueOf(sessionId));
                // A STOP session is left alone, while START or INSEEK becomes INSEEK.
                if (!(videoPlayerSession == null || videoPlayerSession.state == VideoPlayerSession$SessionState.STOP)) {
                    BLog.debug(TAG, "Video player session state transit to INSEEK from START, sid=%d", Integer.valueOf(sessionId));
                    synchronized (videoPlayerSession) {
                        videoPlayerSession.state = VideoPlayerSession$SessionState.INSEEK;
                    }
                }
            }
        }
    }

    public void setSessionFlag(boolean sessionFlag) {
        this.sessionFlag = sessionFlag;
    }

    public boolean getSessionFlag() {
        return this.sessionFlag;
    }
}
