/*
 * Receives the media player's prepared callback and gives the media player to the player's
 * onVideoPrepared, either directly or, when animation is enabled, through a runnable queued on
 * futureExecutor behind animationFuture.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

class FullScreenVideoPlayer$1 implements MediaPlayer.OnPreparedListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$1(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        if (this.player.animationEnabled) {
            // Handle preparation only once the enter animation is done.
            this.player.futureExecutor.runAfter(this.player.animationFuture, new FullScreenVideoPlayer$1$1(this, mediaPlayer));
        } else {
            this.player.onVideoPrepared(mediaPlayer);
        }
    }
}
