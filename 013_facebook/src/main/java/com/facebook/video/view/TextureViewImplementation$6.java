package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

/**
 * Runs when the prepare begun by start() ends. It clears startPending, then honours a stop queued
 * meanwhile or repeats start, which now finds a prepared player.
 */
class TextureViewImplementation$6 implements VideoCore$Implementation$FinishedCallback {
	final TextureViewImplementation implementation;
	final VideoCore$Implementation$PlayingCallback playingCallback;
	final int startPosition;

	TextureViewImplementation$6(TextureViewImplementation implementation, VideoCore$Implementation$PlayingCallback playingCallback, int startPosition)
	{
		this.implementation = implementation;
		this.playingCallback = playingCallback;
		this.startPosition = startPosition;
	}

  @Override
  public void onError(Throwable cause) {
    BLog.error("VIDEOVIEW", "Error preparing for start", cause);
    this.implementation.startPending = false;
    this.playingCallback.onError(cause);
  }

  @Override
  public void onFinished() {
    BLog.debug("VIDEOVIEW", "Finished preparing for start!");
    this.implementation.startPending = false;
    // A stop queued during the prepare wins. The player stays prepared but is not started.
    if (this.implementation.pendingStopCallback != null) {
      VideoCore$Implementation$FinishedCallback callback = this.implementation.pendingStopCallback;
      this.implementation.pendingStopCallback = null;
      this.implementation.stop(callback);
    } else {
      this.implementation.start(this.startPosition, this.playingCallback);
    }
  }
}
