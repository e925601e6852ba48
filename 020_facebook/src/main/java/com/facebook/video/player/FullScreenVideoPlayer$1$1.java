/*
 * Hands the prepared media player to the outer player once the enter-animation future settles.
 * Success and failure take the same path, so a cancelled animation, which fails the future, still
 * lets playback go on.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

import com.google.common.util.concurrent.FutureCallback;

class FullScreenVideoPlayer$1$1 implements FutureCallback<Void> {
    final MediaPlayer mediaPlayer;
    final FullScreenVideoPlayer$1 parent;

    FullScreenVideoPlayer$1$1(FullScreenVideoPlayer$1 fullScreenVideoPlayer$1, MediaPlayer mediaPlayer) {
        this.parent = fullScreenVideoPlayer$1;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void onSuccess(Void result) {
        this.parent.player.handlePrepared(this.mediaPlayer);
    }

    @Override
    public void onFailure(Throwable th) {
        this.parent.player.handlePrepared(this.mediaPlayer);
    }
}
