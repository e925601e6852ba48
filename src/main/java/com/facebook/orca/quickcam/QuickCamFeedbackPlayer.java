package com.facebook.orca.quickcam;

import android.media.MediaActionSound;

/**
 * The short camera sound played when a recording starts or stops and when a video is taken.
 */
public class QuickCamFeedbackPlayer {
  private final MediaActionSound sound = new MediaActionSound();

  public QuickCamFeedbackPlayer() {
    sound.load(MediaActionSound.START_VIDEO_RECORDING);
  }

  public void play() {
    sound.play(MediaActionSound.START_VIDEO_RECORDING);
  }

  public void release() {
    sound.release();
  }
}
