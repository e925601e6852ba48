/*
 * Lets the video view query a media controller while the full-screen player keeps its own
 * controls. Only isShowing does anything, by reporting the player's controls; every other call is
 * accepted and ignored.
 */
package com.facebook.video.player;

import android.view.View;
import android.widget.MediaController;

class FullScreenVideoPlayer$VideoViewControlHandler implements VideoViewIntegrationInterface {
    final FullScreenVideoPlayer player;

    public FullScreenVideoPlayer$VideoViewControlHandler(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public boolean isShowing() {
        return this.player.controls.isShowing();
    }

    @Override
    public void show(int timeoutMs) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl) {
    }
}
