package com.facebook.video.api.playersession;

public abstract class VideoPlayerSession {
    /**
     * Every session starts in START. The manager moves it to INSEEK or STOP by writing this field
     * directly.
     */
    protected VideoPlayerSession$SessionState state = VideoPlayerSession$SessionState.START;
    // Set when the session is prepared, reset to -1 when it is unregistered.
    protected int preparedValue = -1;

    public abstract int getPlayingPosition();

    public abstract int getPreparedValue();

    public abstract boolean isVideoView();

    protected VideoPlayerSession() {
    }

    public synchronized VideoPlayerSession$SessionState getState() {
        return this.state;
    }
}
