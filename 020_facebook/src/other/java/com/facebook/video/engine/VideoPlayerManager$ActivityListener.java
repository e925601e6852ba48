/*
 * Passes activity resume and pause to the manager, whose activity flag gates playPlayer; a pause
 * also detaches players from the feed and halts the current player.
 */
package com.facebook.video.engine;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;

public class VideoPlayerManager$ActivityListener extends AbstractFbActivityListener {
  final VideoPlayerManager manager;
  public VideoPlayerManager$ActivityListener(final VideoPlayerManager videoPlayerManager) {
    manager = videoPlayerManager;
  }

  @Override
  public void onResume(Activity activity) {
    manager.markActivityResumed();
  }

  @Override
  public void onPause(Activity activity) {
    manager.markActivityPaused();
  }
}
