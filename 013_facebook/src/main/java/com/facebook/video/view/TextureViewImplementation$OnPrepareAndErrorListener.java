package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;

/**
 * Handles one prepare. Whichever of onPrepared or onError comes first detaches both listeners, so
 * the callback hears only one outcome.
 */
class TextureViewImplementation$OnPrepareAndErrorListener
		implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	final TextureViewImplementation implementation;
	private final VideoCore$Implementation$FinishedCallback callback;

	TextureViewImplementation$OnPrepareAndErrorListener(TextureViewImplementation implementation,
			VideoCore$Implementation$FinishedCallback callback) {
		this.implementation = implementation;
		this.callback = callback;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		detachListeners();
		this.implementation.advanceCheck.stop();
		this.implementation.playingCallback = null;
		this.callback.onError(new TextureViewImplementation$MediaPlayerException(what, extra));
		return false;
	}

	final void detachListeners() {
		this.implementation.mediaPlayer.setOnErrorListener(null);
		this.implementation.mediaPlayer.setOnPreparedListener(null);
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		detachListeners();
		// Duration is read once here. Completion later pins the position to it.
		this.implementation.duration = player.getDuration();
		// Playback listeners are installed only once the player is prepared.
		player.setOnInfoListener(this.implementation.infoListener);
		player.setOnCompletionListener(this.implementation.completionListener);
		player.setOnBufferingUpdateListener(this.implementation.bufferingUpdateListener);
		this.implementation.eventBus.post(ImplementationEvents$PreparationEndEvent.INSTANCE);
		this.callback.onFinished();
	}
}
