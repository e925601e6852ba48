/*
 * On a media player error, releases the player and, if requested at creation, plays a fallback
 * sound instead. Returning true tells the platform the error was handled, so no completion
 * callback follows.
 */
package com.facebook.rtc.fbwebrtc;

import android.media.MediaPlayer;

class WebrtcUiHandler$8 implements MediaPlayer.OnErrorListener {
    final boolean fallbackOnError;
    final WebrtcUiHandler handler;

    WebrtcUiHandler$8(WebrtcUiHandler handler, boolean fallbackOnError) {
        this.handler = handler;
        this.fallbackOnError = fallbackOnError;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.handler.releaseMediaPlayer();
        if (this.fallbackOnError) {
            this.handler.playFallbackSound();
        }
        return true;
    }
}
