/*
 * When playback completes, tells the handler the tone has finished; unlike the other completion
 * listener, it does not release the player itself.
 */
package com.facebook.rtc.fbwebrtc;

import android.media.MediaPlayer;

class WebrtcUiHandler$32 implements MediaPlayer.OnCompletionListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$32(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.handler.onTonePlaybackFinished();
    }
}
