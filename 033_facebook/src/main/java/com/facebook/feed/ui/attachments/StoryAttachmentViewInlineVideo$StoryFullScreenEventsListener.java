/*
 * Connects full-screen video events back to the inline attachment. Entering full screen runs the
 * base handling and then updates the attachment for its bound story. Exiting copies the
 * full-screen outcome (ended, completed, paused, position) into the attachment's target state,
 * playback state, player and watch tracker. It then applies the target, resumes the playback
 * coordinator if the attachment is on screen, and notifies the full-screen helper.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.feed.ui.FullScreenListenerForInlineView;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.facebook.video.player.InlineVideoPlayer;

class StoryAttachmentViewInlineVideo$StoryFullScreenEventsListener extends FullScreenListenerForInlineView {
    final StoryAttachmentViewInlineVideo videoAttachment;
    private int startPosition;

    StoryAttachmentViewInlineVideo$StoryFullScreenEventsListener(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo, InlineVideoPlayer inlineVideoPlayer, FullScreenVideoPlayer fullScreenVideoPlayer, FullScreenParams fullScreenParams, VideoLoggingUtils videoLoggingUtils) {
        super(inlineVideoPlayer, fullScreenVideoPlayer, fullScreenParams, videoLoggingUtils);
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    @Override
    public void onEnterFullScreen(VideoAnalytics.EventTriggerType eventTriggerType, int position) {
        super.onEnterFullScreen(eventTriggerType, position);
        this.videoAttachment.updateForFullScreen(this.videoAttachment.boundStory);
    }

    @Override
    public void onExitFullScreen(VideoAnalytics.EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult) {
        // shouldPlay starts true and ends false unless the resulting target is playing.
        boolean shouldPlay = true;
        // An ended video goes idle, is marked completed and gets no autoplay. This branch skips
        // the base exit handling and does not update startPosition.
        if (exitFullScreenResult.hasEnded) {
            this.videoAttachment.targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
            this.videoAttachment.videoPlayer.setIsVideoCompleted(true);
            this.videoAttachment.refreshVideoView();
            this.videoAttachment.shouldPlay = false;
        } else {
            // Example: with isCompleted and isPaused both false the target is playing and
            // setPlaying(true) is called. If either flag is true, the target is idle and playback
            // is marked not playing.
            this.videoAttachment.targetState = (exitFullScreenResult.isCompleted || exitFullScreenResult.isPaused) ? StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE : StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO;
            this.videoAttachment.playbackState.setPlaying(!exitFullScreenResult.isCompleted ? !exitFullScreenResult.isPaused : false);
            this.videoAttachment.videoPlayer.setIsVideoCompleted(exitFullScreenResult.isCompleted);
            this.videoAttachment.refreshVideoView();
            this.videoAttachment.playbackState.setSeekPosition(exitFullScreenResult.currentPosition);
            StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo = this.videoAttachment;
            if (this.videoAttachment.targetState != StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO) {
                shouldPlay = false;
            }
            storyAttachmentViewInlineVideo.shouldPlay = shouldPlay;
            // The watch tracker is reset and restarted from the exit position only when the exit
            // is not paused and the position is nonzero.
            if (!(exitFullScreenResult.isPaused || exitFullScreenResult.currentPosition == 0)) {
                this.videoAttachment.watchTracker.reset();
                this.videoAttachment.watchTracker.startAt(exitFullScreenResult.currentPosition);
            }
            this.startPosition = exitFullScreenResult.startPosition;
            // The base class's exit handling runs only in the not-ended branch, after the
            // attachment's state above has been restored.
            super.onExitFullScreen(eventTriggerType, exitFullScreenResult);
        }
        // Both branches reach this point, so the target state chosen above is always applied
        // before the coordinator is resumed and the helper is notified.
        this.videoAttachment.applyTargetState();
        if (this.videoAttachment.isOnScreen) {
            this.videoAttachment.playbackCoordinator.resume();
        }
        this.videoAttachment.fullScreenHelper.onFullScreenExited();
    }

    /**
     * Holds the start position from the most recent exit that had not ended; it stays 0 until such
     * an exit happens.
     */
    public int getStartPosition() {
        return this.startPosition;
    }
}
