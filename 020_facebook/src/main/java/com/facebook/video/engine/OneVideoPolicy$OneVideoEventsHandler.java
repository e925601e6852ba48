/*
 * Per-video handler through which starting one registered video interrupts the other. On starting,
 * it posts an interrupted event to whichever other video the shared policy records as current,
 * pauses that video, then records its own video. On pausing, it clears the record only if its own
 * video is the current one. Every read and write of currentVideo happens under the policy's lock.
 */
package com.facebook.video.engine;

import com.facebook.video.api.Video;
import com.facebook.video.api.VideoEvents$PausingEvent;
import com.facebook.video.api.VideoEvents$PausingEvent$Handler;
import com.facebook.video.api.VideoEvents$StartingEvent;
import com.facebook.video.api.VideoEvents$StartingEvent$Handler;

class OneVideoPolicy$OneVideoEventsHandler implements VideoEvents$PausingEvent$Handler, VideoEvents$StartingEvent$Handler {
    private final Video<?> video;
    final OneVideoPolicy policy;

    OneVideoPolicy$OneVideoEventsHandler(OneVideoPolicy policy, Video<?> video) {
        this.policy = policy;
        this.video = video;
    }

    @Override
    public void onStarting(VideoEvents$StartingEvent event) {
        synchronized (this.policy.lock) {
            if (!(this.policy.currentVideo == null || this.policy.currentVideo == this.video)) {
                this.policy.currentVideo.getEventBus().post(new OneVideoPolicy$InterruptedEvent());
                this.policy.currentVideo.pause();
            }
            this.policy.currentVideo = this.video;
        }
    }

    @Override
    public void onPausing(VideoEvents$PausingEvent event) {
        synchronized (this.policy.lock) {
            // A pause of a video that is not current leaves the record alone, so another video's
            // record survives.
            if (this.policy.currentVideo == this.video) {
                this.policy.currentVideo = null;
            }
        }
    }
}
