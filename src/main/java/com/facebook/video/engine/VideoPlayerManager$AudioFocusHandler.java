package com.facebook.video.engine;

import android.media.AudioManager;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Hears audio focus changes for the manager's players: when another app takes the focus, the
 * active player stops (Android triggered it).
 */
class VideoPlayerManager$AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
  final VideoPlayerManager outer;
  private final VideoPlayerManager manager;

  VideoPlayerManager$AudioFocusHandler(VideoPlayerManager outer, VideoPlayerManager manager) {
    this.outer = outer;
    this.manager = manager;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    if (focusChange == AudioManager.AUDIOFOCUS_LOSS
        || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      manager.stopActivePlayer(VideoAnalytics.EventTriggerType.BY_ANDROID);
    }
  }
}
