/*
 * Prepared listener that finishes a VideoView prepare: it records the duration, installs the
 * playback-time error, info and completion listeners and posts the end-of-preparation event, and
 * only then reports success, so the caller gets a ready view with its listeners in place.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;

class VideoViewImplementation$3 implements MediaPlayer.OnPreparedListener {
	final VideoViewImplementation implementation;
	final VideoCore$Implementation$FinishedCallback callback;

	VideoViewImplementation$3(VideoViewImplementation videoViewImplementation, VideoCore$Implementation$FinishedCallback finishedCallback)
	{
		this.implementation = videoViewImplementation;
		this.callback = finishedCallback;
	}

  @Override
  public void onPrepared(MediaPlayer player) {
    this.implementation.duration = player.getDuration();
    // Replaces the error listener that prepareSource set for this prepare.
    this.implementation.videoView.setOnErrorListener(new VideoViewImplementation$3$1(this));

    player.setOnInfoListener(this.implementation.infoListener);

    this.implementation.videoView.setOnCompletionListener(new VideoViewImplementation$3$2(this));
    this.implementation.eventBus.post(ImplementationEvents$PreparationEndEvent.INSTANCE);
    callback.onFinished();
  }
}
