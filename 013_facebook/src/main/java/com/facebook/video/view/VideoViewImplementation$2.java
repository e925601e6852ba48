/*
 * Error listener set on the VideoView for one prepare: it cancels the progress check, forgets the
 * playing callback and passes what and extra to the prepare callback, wrapped in an exception.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;

class VideoViewImplementation$2 implements MediaPlayer.OnErrorListener {
	final VideoViewImplementation implementation;
	final VideoCore$Implementation$PrepareCallback callback;

	VideoViewImplementation$2(VideoViewImplementation videoViewImplementation, VideoCore$Implementation$PrepareCallback prepareCallback)
	{
		this.implementation = videoViewImplementation;
		this.callback = prepareCallback;
	}
	@Override
	public boolean onError(MediaPlayer player, int what, int extra)
    {
    this.implementation.advanceCheck.cancel();
    this.implementation.playingCallback = null;
    callback.onError(new MediaPlayerErrorException(what, extra));
    // False reports the error to VideoView as unhandled.
    return false;
  }
}
