/*
 * Starts the handler's media player once asynchronous preparation completes; the null check skips
 * playback if the handler's player field has been cleared in the meantime.
 */
package com.facebook.rtc.fbwebrtc;

import android.media.MediaPlayer;

class WebrtcUiHandler$10 implements MediaPlayer.OnPreparedListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$10(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.handler.mediaPlayer != null) {
            this.handler.mediaPlayer.start();
        }
    }
}
