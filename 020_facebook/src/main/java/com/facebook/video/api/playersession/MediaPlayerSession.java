/*
 * Adapts an Android MediaPlayer to the session type, reporting a position only while it plays and
 * returning the prepared value the manager writes.
 */
package com.facebook.video.api.playersession;

import android.media.MediaPlayer;

import com.facebook.debug.log.BLog;

import java.lang.ref.WeakReference;

public class MediaPlayerSession extends VideoPlayerSession {
    private static final Class<?> TAG = MediaPlayerSession.class;
    /**
     * Held weakly, so the player can be garbage-collected while the session lives; positions then
     * read as -1.
     */
    private final WeakReference<MediaPlayer> playerRef;

    public MediaPlayerSession(MediaPlayer mediaPlayer) {
        this.playerRef = new WeakReference(mediaPlayer);
    }

    @Override
    public boolean isVideoView() {
        return false;
    }

    /** Returns the current position while the player is playing, otherwise -1. */
    @Override
    public int getPlayingPosition() {
        MediaPlayer mediaPlayer = this.playerRef.get();
        if (mediaPlayer == null) {
            return -1;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                return mediaPlayer.getCurrentPosition();
            }
            return -1;
        } catch (IllegalStateException e) {
            BLog.error(TAG, "Exception occurs while checkPause", e);
            return -1;
        }
    }

    @Override
    public synchronized int getPreparedValue() {
        return this.preparedValue;
    }
}
