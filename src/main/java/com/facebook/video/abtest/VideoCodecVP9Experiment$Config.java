/*
 * Carries the VP9 experiment's enabled flag in one final field.
 */
package com.facebook.video.abtest;

public class VideoCodecVP9Experiment$Config {
  public final boolean enabled;

  public VideoCodecVP9Experiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
