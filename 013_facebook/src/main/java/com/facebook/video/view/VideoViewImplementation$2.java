package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;

/**
 * Used only until prepared, when onPrepared swaps in another error listener. It stops progress
 * checks, leaves the playing state and reports to the prepare callback.
 */
class VideoViewImplementation$2 implements MediaPlayer.OnErrorListener {
	final VideoViewImplementation implementation;
	final VideoCore$Implementation$FinishedCallback callback;

	VideoViewImplementation$2(VideoViewImplementation videoViewImplementation, VideoCore$Implementation$FinishedCallback finishedCallback)
	{
		this.implementation = videoViewImplementation;
		this.callback = finishedCallback;
	}
	@Override
	public boolean onError(MediaPlayer player, int what, int extra)
    {
    this.implementation.advanceCheck.stop();
    this.implementation.playingCallback = null;
    callback.onError(new MediaPlayerErrorException(what, extra));
    return false;
  }
}
