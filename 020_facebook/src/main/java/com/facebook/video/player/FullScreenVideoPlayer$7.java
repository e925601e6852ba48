/*
 * Passes the media player's buffering percentage i, unchanged, to the player's own
 * onBufferingUpdate.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

class FullScreenVideoPlayer$7 implements MediaPlayer.OnBufferingUpdateListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$7(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        this.player.onBufferingUpdate(mediaPlayer, i);
    }
}
