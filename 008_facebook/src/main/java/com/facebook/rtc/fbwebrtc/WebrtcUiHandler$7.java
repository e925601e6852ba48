/*
 * Reacts to audio focus changes. A transient loss pauses the media player if it is playing. A
 * permanent loss releases the player and hangs up when callState is 3. Regaining focus resumes a
 * player that is present but not playing.
 */
package com.facebook.rtc.fbwebrtc;

import android.media.AudioManager;

class WebrtcUiHandler$7 implements AudioManager.OnAudioFocusChangeListener {
    final WebrtcUiHandler handler;

    WebrtcUiHandler$7(WebrtcUiHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int i) {
        Class tag = WebrtcUiHandler.TAG;
        Integer.valueOf(i);
        switch (i) {
            // transient loss (may duck) / transient loss
            case -3:
            case -2:
                // Pausing rather than releasing keeps the player around, so a later focus gain can
                // resume it.
                if (this.handler.mediaPlayer != null && this.handler.mediaPlayer.isPlaying()) {
                    this.handler.mediaPlayer.pause();
                    return;
                }
                return;
            // permanent loss
            case -1:
                this.handler.releaseMediaPlayer();
                // Only call state 3 triggers a hang-up; in other states the player is simply
                // released.
                if (this.handler.callState == 3) {
                    this.handler.hangUp("Lost audio focus");
                    return;
                }
                return;
            // focus gained
            case 1:
                if (this.handler.mediaPlayer != null && !this.handler.mediaPlayer.isPlaying()) {
                    this.handler.mediaPlayer.start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
