package com.facebook.videocodec.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * Base of the experiments that tune how videos are resized before upload: the largest side,
 * frame rate, key-frame interval and longest duration of the output.
 */
public abstract class VideoResizeExperiment implements QuickExperiment<VideoResizeExperiment.Config> {

  /**
   * The resize settings an experiment group gets. A config with any non-positive value is not
   * valid, and the resizing policy then uses DEFAULT_CONFIG.
   */
  public static class Config {
    public final int maxDimension;
    public final float frameRate;
    public final int iFrameInterval;
    public final int maxDurationMs;

    public Config(int maxDimension, float frameRate, int iFrameInterval, int maxDurationMs) {
      this.maxDimension = maxDimension;
      this.frameRate = frameRate;
      this.iFrameInterval = iFrameInterval;
      this.maxDurationMs = maxDurationMs;
    }

    public boolean isValid() {
      return maxDimension > 0 && frameRate > 0 && iFrameInterval > 0 && maxDurationMs > 0;
    }
  }

  /** 640 pixels on the longest side (the size used for sources of unknown size), 30 fps. */
  public static final Config DEFAULT_CONFIG = new Config(640, 30f, 1, 60000);

  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getInt("max_dimension", DEFAULT_CONFIG.maxDimension),
        parameters.getFloat("frame_rate", DEFAULT_CONFIG.frameRate),
        parameters.getInt("i_frame_interval", DEFAULT_CONFIG.iFrameInterval),
        parameters.getInt("max_duration_ms", DEFAULT_CONFIG.maxDurationMs));
  }
}
