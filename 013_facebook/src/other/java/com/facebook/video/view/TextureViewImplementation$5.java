/*
 * Adapts the release of a finished player to PlayingCallback terms: onPlaybackComplete passes it
 * to stopPlayer, so onStopped reaches the playing callback once the release reports finished, and
 * a release error reaches it as onError.
 */
package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

class TextureViewImplementation$5 implements VideoCore$Implementation$FinishedCallback {
	final TextureViewImplementation implementation;
	final VideoCore$Implementation$PlayingCallback playingCallback;

	TextureViewImplementation$5(TextureViewImplementation implementation, VideoCore$Implementation$PlayingCallback playingCallback)
	{
		this.implementation = implementation;
		this.playingCallback = playingCallback;
	}

  @Override
  public void onError(Throwable cause) {
    this.playingCallback.onError(cause);
  }

  @Override
  public void onFinished() {
    this.playingCallback.onStopped();
  }
}
