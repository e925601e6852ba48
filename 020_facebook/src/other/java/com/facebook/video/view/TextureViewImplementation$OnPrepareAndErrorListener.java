/*
 * One-shot listener that startPrepare sets as both the error and the prepared listener for one
 * preparation. On success it records the duration and installs the owner's info, completion and
 * buffering listeners. It then posts the preparation-end event, reports the metadata and marks the
 * session prepared. On error it cancels the advance check, clears the playing callback and reports
 * an exception built from the two error codes.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;
import com.facebook.video.server.VideoServerBase;

class TextureViewImplementation$OnPrepareAndErrorListener implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    final TextureViewImplementation owner;
    private final VideoCore$Implementation$PrepareCallback callback;

    TextureViewImplementation$OnPrepareAndErrorListener(TextureViewImplementation owner, VideoCore$Implementation$PrepareCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Unhooking both listeners first means that only the first outcome of this preparation
        // reaches the callback.
        clearListeners();
        this.owner.advanceCheck.cancel();
        this.owner.playingCallback = null;
        this.callback.onError(new TextureViewImplementation$MediaPlayerException(what, extra));
        // Returning false tells MediaPlayer the error was not handled, so the player may also call
        // its completion listener if one is set.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        clearListeners();
        this.owner.duration = mp.getDuration();
        mp.setOnInfoListener(this.owner.infoListener);
        mp.setOnCompletionListener(this.owner.completionListener);
        mp.setOnBufferingUpdateListener(this.owner.bufferingListener);
        this.owner.eventBus.post(ImplementationEvents$PreparationEndEvent.INSTANCE);
        VideoMetadata metadata = new VideoMetadata(mp.getDuration(), 0, 0, "", "");
        this.callback.onPrepared(metadata);
        this.owner.sessionManager.markPrepared(VideoServerBase.getSessionKey(owner.uri), owner.duration);
    }

    final void clearListeners() {
        this.owner.player.setOnErrorListener(null);
        this.owner.player.setOnPreparedListener(null);
    }
}
