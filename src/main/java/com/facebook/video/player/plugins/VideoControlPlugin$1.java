package com.facebook.video.player.plugins;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.events.RVPRequestPlayingEvent;

/**
 * Play button tap: asks the player to start, as the user's action.
 */
class VideoControlPlugin$1 implements View.OnClickListener {
  final VideoControlPlugin plugin;

  VideoControlPlugin$1(VideoControlPlugin videoControlPlugin) {
    this.plugin = videoControlPlugin;
  }

  @Override
  public void onClick(View v) {
    this.plugin.eventBus.post(new RVPRequestPlayingEvent(VideoAnalytics.EventTriggerType.BY_USER));
  }
}
