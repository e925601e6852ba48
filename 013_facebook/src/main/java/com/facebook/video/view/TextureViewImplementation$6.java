package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;

/**
 * Runs when the prepare begun by start() ends. It clears preparing, then honours a pause queued
 * meanwhile or repeats start, which now finds a prepared player.
 */
class TextureViewImplementation$6 implements VideoCore$Implementation$PrepareCallback {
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
    this.implementation.preparing = false;
    this.playingCallback.onError(cause);
  }

  @Override
  public void onPrepared(VideoMetadata metadata) {
    BLog.debug("VIDEOVIEW", "Finished preparing for start!");
    this.implementation.preparing = false;
    // A pause queued during the prepare wins. The player stays prepared but is not started.
    if (this.implementation.pendingFinishCallback != null) {
      VideoCore$Implementation$FinishedCallback callback = this.implementation.pendingFinishCallback;
      this.implementation.pendingFinishCallback = null;
      this.implementation.pause(callback);
    } else {
      this.implementation.start(this.startPosition, this.playingCallback);
    }
  }
}
