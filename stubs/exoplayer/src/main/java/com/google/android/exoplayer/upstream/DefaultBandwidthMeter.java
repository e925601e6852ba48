/*
 * Stand-in for ExoPlayer r1's upstream.DefaultBandwidthMeter (com.google.android.exoplayer),
 * which Maven Central does not serve. Written from this project's callers: shared by the data
 * sources and the adaptive evaluator. Nothing is transferred here, so there is nothing to measure.
 */
package com.google.android.exoplayer.upstream;

public final class DefaultBandwidthMeter {

  public DefaultBandwidthMeter() {
  }
}
