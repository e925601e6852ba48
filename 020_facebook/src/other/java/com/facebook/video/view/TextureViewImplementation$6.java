/*
 * Prepare callback that start uses when the player must be prepared first. It clears the owner's
 * preparing flag. It then either replays a pause that arrived during preparation, or calls start
 * again with the saved seek and playing callback. On error it clears the flag and passes the error
 * to the playing callback.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;

class TextureViewImplementation$6 implements VideoCore$Implementation$PrepareCallback {
    final TextureViewImplementation owner;
    final VideoCore$Implementation$PlayingCallback callback;
    final int seekPosition;

    TextureViewImplementation$6(TextureViewImplementation owner, VideoCore$Implementation$PlayingCallback playingCallback, int seekMsec) {
        this.owner = owner;
        this.callback = playingCallback;
        this.seekPosition = seekMsec;
    }

    @Override
    public void onPrepared(VideoMetadata videoMetadata) {
        BLog.debug("VIDEOVIEW", "Finished preparing for start!");
        this.owner.preparing = false;
        if (this.owner.pendingFinishCallback != null) {
            VideoCore$Implementation$FinishedCallback finishedCallback = this.owner.pendingFinishCallback;
            this.owner.pendingFinishCallback = null;
            // A pending pause wins over starting. The player stays prepared but not playing, and
            // the playing callback gets no call.
            this.owner.pause(finishedCallback);
            return;
        }
        // preparing and resetPending are both false now, so this start takes the branch that seeks
        // and plays.
        this.owner.start(this.seekPosition, this.callback);
    }

    @Override
    public void onError(Throwable error) {
        BLog.debugWithThrowable("VIDEOVIEW", "Error preparing for start", error);
        this.owner.preparing = false;
        this.callback.onError(error);
    }
}
