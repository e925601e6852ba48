package com.facebook.video.player;

import android.view.View;
import android.widget.MediaController;

/**
 * What a video view asks of the controls it is attached to, in MediaController's terms.
 */
public interface VideoViewIntegrationInterface {
  boolean isShowing();

  void show(int timeoutMs);

  void hide();

  void setAnchorView(View view);

  void setEnabled(boolean enabled);

  void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayerControl);
}
