package com.facebook.feed.ui;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.player.FullScreenParams;
import com.facebook.video.player.FullScreenVideoPlayer;
import com.facebook.video.player.FullScreenVideoPlayer$FullScreenListener;
import com.facebook.video.player.InlineVideoPlayer;

/**
 * Hands a feed video between its inline player and the full-screen player: the inline one pauses
 * while full screen shows the video, and takes back whether the video was watched to its end.
 * Whether it plays on afterwards is the attachment's call (it knows whether it is on screen), in
 * the subclass.
 */
public class FullScreenListenerForInlineView implements FullScreenVideoPlayer$FullScreenListener {
  protected final InlineVideoPlayer inlineVideoPlayer;
  protected final FullScreenVideoPlayer fullScreenVideoPlayer;
  protected final FullScreenParams fullScreenParams;
  protected final VideoLoggingUtils videoLoggingUtils;

  public FullScreenListenerForInlineView(
      InlineVideoPlayer inlineVideoPlayer,
      FullScreenVideoPlayer fullScreenVideoPlayer,
      FullScreenParams fullScreenParams,
      VideoLoggingUtils videoLoggingUtils) {
    this.inlineVideoPlayer = inlineVideoPlayer;
    this.fullScreenVideoPlayer = fullScreenVideoPlayer;
    this.fullScreenParams = fullScreenParams;
    this.videoLoggingUtils = videoLoggingUtils;
  }

  @Override
  public void onEnterFullScreen(VideoAnalytics.EventTriggerType eventTriggerType, int position) {
    if (inlineVideoPlayer.isPlaying()) {
      inlineVideoPlayer.pauseVideo(eventTriggerType, Constants.VideoMediaState.PAUSED);
    }
  }

  @Override
  public void onExitFullScreen(
      VideoAnalytics.EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult) {
    inlineVideoPlayer.setIsVideoCompleted(exitFullScreenResult.isCompleted);
  }
}
