/*
 * Receives video player callbacks for an inline video attachment and writes their effects back
 * into the attachment: its watch tracker, playback state, target state, play flag and IO error
 * counters. Pauses and stops caused by the feed being occluded or paused clear the play flag and
 * save the seek position. Completion sets the target back to idle, applies it and notifies the
 * playback coordinator. The listener keeps no state of its own.
 */
package com.facebook.feed.ui.attachments;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.VideoPlayerManager;

class StoryAttachmentViewInlineVideo$OnVideoEventListener extends AbstractVideoPlayerListener {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$OnVideoEventListener(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    /**
     * Only the two feed-driven triggers clear shouldPlay; a pause or stop from any other trigger
     * leaves the flag as it was.
     */
    private void clearPlayFlagIfFeedPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
        if (eventTriggerType == VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION || eventTriggerType == VideoAnalytics.EventTriggerType.BY_NEWSFEED_ONPAUSE) {
            this.videoAttachment.shouldPlay = false;
        }
    }

    /**
     * The current position is stored for the two feed-driven triggers and for any trigger that
     * isUserOverlayTrigger accepts. Other triggers leave the stored seek position unchanged.
     */
    private void saveSeekPositionIfNeeded(VideoAnalytics.EventTriggerType eventTriggerType) {
        if (eventTriggerType == VideoAnalytics.EventTriggerType.BY_NEWSFEED_OCCLUSION || eventTriggerType == VideoAnalytics.EventTriggerType.BY_NEWSFEED_ONPAUSE || VideoPlayerManager.isUserOverlayTrigger(eventTriggerType)) {
            this.videoAttachment.playbackState.setSeekPosition(this.videoAttachment.videoPlayer.getCurrentPosition());
        }
    }

    public void onVideoSizeChanged(View view, int width, int height) {
        this.videoAttachment.refreshVideoView();
    }

    /**
     * The watch tracker stops at the completion position and playback is marked stopped before the
     * idle target is applied. The coordinator is told last, after the attachment has settled.
     */
    public void onVideoCompleted(int position) {
        this.videoAttachment.watchTracker.stopAt(position);
        this.videoAttachment.playbackState.setPlaying(false);
        this.videoAttachment.targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
        this.videoAttachment.applyTargetState();
        this.videoAttachment.playbackCoordinator.onVideoCompleted();
    }

    public void onVideoSizeUpdated(int width, int height) {
    }

    public void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
        clearPlayFlagIfFeedPaused(eventTriggerType);
        saveSeekPositionIfNeeded(eventTriggerType);
    }

    /**
     * Same handling as a pause. In addition, a user-overlay stop sets the target to idle, though
     * the target is not applied here.
     */
    public void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType) {
        clearPlayFlagIfFeedPaused(eventTriggerType);
        saveSeekPositionIfNeeded(eventTriggerType);
        if (VideoPlayerManager.isUserOverlayTrigger(eventTriggerType)) {
            this.videoAttachment.targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_IDLE;
        }
    }

    public void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType) {
        this.videoAttachment.watchTracker.onPlayStarted();
        // A start from a user overlay makes playing the target state; any other trigger leaves the
        // target unchanged.
        if (VideoPlayerManager.isUserOverlayTrigger(eventTriggerType)) {
            this.videoAttachment.targetState = StoryAttachmentViewInlineVideo$TargetStateType.TARGET_PLAY_VIDEO;
        }
    }

    /**
     * Play, pause and stop requests all mark the watch tracker at the player's current position. A
     * play request opens a watched span, and a pause or stop request closes it.
     */
    public void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean flag) {
        this.videoAttachment.watchTracker.startAt(this.videoAttachment.videoPlayer.getCurrentPosition());
    }

    public void onPauseRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean flag) {
        this.videoAttachment.watchTracker.stopAt(this.videoAttachment.videoPlayer.getCurrentPosition());
    }

    public void onStopRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean flag) {
        this.videoAttachment.watchTracker.stopAt(this.videoAttachment.videoPlayer.getCurrentPosition());
    }

    /**
     * Errors are matched by their value string. A missing source is handled only when both
     * playbackState and videoPlayer exist. An IO error increments the counter and records the time
     * from the attachment's clock. Any other error is ignored.
     */
    public void onError(String message, Constants.VideoError videoError) {
        if (videoError.value.equals(Constants.VideoError.NO_SOURCE.value)) {
            if (this.videoAttachment.playbackState != null && this.videoAttachment.videoPlayer != null) {
                this.videoAttachment.handleMissingSource();
            }
        } else if (videoError.value.equals(Constants.VideoError.ERROR_IO.value)) {
            this.videoAttachment.ioErrorCount++;
            this.videoAttachment.lastIoErrorTime = this.videoAttachment.clock.now();
        }
    }
}
