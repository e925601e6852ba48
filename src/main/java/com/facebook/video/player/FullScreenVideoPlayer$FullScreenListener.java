/*
 * Callbacks for the full-screen player opening, with its trigger and start position, and closing,
 * with its trigger and an ExitFullScreenResult of where playback stood.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.ExitFullScreenResult;

/**
 * Hears the full-screen player open and close.
 */
public interface FullScreenVideoPlayer$FullScreenListener {
  void onEnterFullScreen(VideoAnalytics.EventTriggerType eventTriggerType, int position);

  void onExitFullScreen(
      VideoAnalytics.EventTriggerType eventTriggerType, ExitFullScreenResult exitFullScreenResult);
}
