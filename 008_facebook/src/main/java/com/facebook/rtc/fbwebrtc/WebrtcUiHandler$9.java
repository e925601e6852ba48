/*
 * Releases the handler's media player once playback completes, through releaseMediaPlayer, the
 * same path that the error and audio focus loss handlers use.
 */
package com.facebook.rtc.fbwebrtc;

import android.media.MediaPlayer;

class WebrtcUiHandler$9 implements MediaPlayer.OnCompletionListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$9(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.handler.releaseMediaPlayer();
    }
}
