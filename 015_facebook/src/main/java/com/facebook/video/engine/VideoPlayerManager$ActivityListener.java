/*
 * Relays activity lifecycle callbacks to the VideoPlayerManager it was built with: resume marks
 * the activity visible so play requests can be granted, and pause detaches every player from the
 * feed and stops the active one.
 */
package com.facebook.video.engine;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;

/**
 * Forwards activity resume and pause events to the VideoPlayerManager.
 */
public class VideoPlayerManager$ActivityListener extends AbstractFbActivityListener  {
  final VideoPlayerManager playerManager;

  public VideoPlayerManager$ActivityListener(VideoPlayerManager vpm) {
    this.playerManager = vpm;
  }

  @Override
  public void onResume(Activity activity) {
    playerManager.onActivityResumed();
  }

  @Override
  public void onPause(Activity activity) {
    playerManager.onActivityPaused();
  }
}
