package com.facebook.messaging.audio.record;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the audio quality experiment: the sample rate audio clips are recorded at.
 */
@Immutable
public class AudioQualityExperiment$Config {
  public final int sampleRate;

  AudioQualityExperiment$Config(int sampleRate) {
    this.sampleRate = sampleRate;
  }
}
