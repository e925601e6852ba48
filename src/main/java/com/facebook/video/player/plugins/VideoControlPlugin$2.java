package com.facebook.video.player.plugins;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.events.RVPRequestPausingEvent;

/**
 * Pause button tap: asks the player to pause, as the user's action.
 */
class VideoControlPlugin$2 implements View.OnClickListener {
  final VideoControlPlugin plugin;

  VideoControlPlugin$2(VideoControlPlugin videoControlPlugin) {
    this.plugin = videoControlPlugin;
  }

  @Override
  public void onClick(View v) {
    this.plugin.eventBus.post(new RVPRequestPausingEvent(VideoAnalytics.EventTriggerType.BY_USER));
  }
}
