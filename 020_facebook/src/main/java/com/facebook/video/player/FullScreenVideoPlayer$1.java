/*
 * Handles the media player's prepared signal either at once or, when the enter animation is
 * enabled, later, once the enter-animation future completes.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

class FullScreenVideoPlayer$1 implements MediaPlayer.OnPreparedListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$1(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.player.enterAnimationEnabled) {
            // Wait for the enter animation before handling the prepared player.
            this.player.futureCallbackRunner.addCallback(this.player.enterAnimationFuture, new FullScreenVideoPlayer$1$1(this, mediaPlayer));
        } else {
            this.player.handlePrepared(mediaPlayer);
            // Metadata is reported only on this immediate path; the deferred callback in
            // FullScreenVideoPlayer$1$1 calls handlePrepared alone.
            this.player.metadataListener.onMetadata(this.player.videoView.getMetadata());
        }
    }
}
