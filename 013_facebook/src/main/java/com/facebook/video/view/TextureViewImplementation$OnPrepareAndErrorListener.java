/*
 * Turns the MediaPlayer's prepare and error events for one prepare attempt into a single
 * PrepareCallback result. Whichever event arrives first unregisters both listeners, so the
 * callback hears only one outcome. On success it also installs the playback-time info, completion
 * and buffering listeners and posts the end-of-preparation event.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;

class TextureViewImplementation$OnPrepareAndErrorListener
		implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
	final TextureViewImplementation implementation;
	private final VideoCore$Implementation$PrepareCallback callback;

	TextureViewImplementation$OnPrepareAndErrorListener(TextureViewImplementation implementation,
			VideoCore$Implementation$PrepareCallback callback) {
		this.implementation = implementation;
		this.callback = callback;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		// The error path also cancels the progress check and drops the playing callback, so no
		// playing state outlives the failed player.
		clearListeners();
		this.implementation.advanceCheck.cancel();
		this.implementation.playingCallback = null;
		this.callback.onError(new MediaPlayerErrorException(what, extra));
		// Returning false leaves the error unhandled, so MediaPlayer goes on to call any
		// completion listener it has.
		return false;
	}

	final void clearListeners() {
		this.implementation.player.setOnErrorListener(null);
		this.implementation.player.setOnPreparedListener(null);
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		clearListeners();
		this.implementation.duration = player.getDuration();
		player.setOnInfoListener(this.implementation.infoListener);
		player.setOnCompletionListener(this.implementation.completionListener);
		player.setOnBufferingUpdateListener(this.implementation.bufferingListener);
		this.implementation.eventBus.post(ImplementationEvents$PreparationEndEvent.INSTANCE);
		this.callback.onPrepared(new VideoMetadata(player.getDuration(), player.getVideoWidth(), player.getVideoHeight(), "", ""));
	}
}
