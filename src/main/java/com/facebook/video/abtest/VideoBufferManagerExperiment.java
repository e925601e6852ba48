/*
 * Turns experiment parameters into a buffer manager config. getInstance and createInstance build a
 * new, stateless experiment on each call. getConfig passes the parameters to buildConfig, which
 * names a fallback default for every value it reads.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The video buffer manager experiment: whether the local video server throttles what it fetches
 * ahead of playback, with which policy, and in chunks of which sizes. Every parameter has a
 * default; with none set the manager is off and nothing is throttled.
 */
public class VideoBufferManagerExperiment
  implements QuickExperiment<VideoBufferManagerExperiment$Config>
{
  private static VideoBufferManagerExperiment createInstance(InjectorLike injector)
  {
    return new VideoBufferManagerExperiment();
  }

  /**
   * Each call builds a new instance rather than returning a shared one.
   */
  public static VideoBufferManagerExperiment getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  /**
   * The framework's entry point; it does nothing but delegate to buildConfig.
   */
  @Override
  public VideoBufferManagerExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  @Inject
  public VideoBufferManagerExperiment() {}

  public VideoBufferManagerExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    ConnectionQuality minConnectionQuality;
    try {
      // Upper-casing lets a lower-case name such as "poor" match the POOR constant, and Locale.US
      // keeps that case mapping the same whatever the device locale.
      minConnectionQuality = ConnectionQuality.valueOf(
          parameters.getString("min_connection_quality", "POOR").toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      // An unknown name gets POOR, the same value an unset parameter gets.
      minConnectionQuality = ConnectionQuality.POOR;
    }
    // The arguments are positional and must follow the Config constructor's order. Sizes are in
    // bytes: 256 * 1024 is 262144 (256 KiB) and 2 * 1024 * 1024 is 2097152 (2 MiB).
    return new VideoBufferManagerExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getString("throttling_policy", "ZERO"),
        parameters.getBoolean("has_stop", false),
        parameters.getInt("min_chunk_bytes_length", 256 * 1024),
        parameters.getInt("max_chunk_bytes_length", 2 * 1024 * 1024),
        parameters.getInt("min_initial_chunk_bytes", 512 * 1024),
        parameters.getInt("initial_chunk_percent", 10),
        parameters.getInt("pre_buffer_chunk_sec", 10),
        parameters.getInt("pre_buffer_estimation", 0),
        parameters.getInt("default_bytes_per_second", 128 * 1024),
        parameters.getDouble("bandwidth_factor", 1.0d),
        parameters.getInt("max_bps", 0),
        parameters.getInt("idle_interval_ms", 1000),
        parameters.getInt("idle_fetch_bytes", 256 * 1024),
        parameters.getBoolean("enable_no_info_throttle", false),
        parameters.getBoolean("throttle_when_paused", false),
        parameters.getBoolean("throttle_unknown_sessions", false),
        parameters.getBoolean("throttle_video_view", false),
        minConnectionQuality,
        parameters.getBoolean("buffer_manager_in_reader_enabled", false));
  }
}
