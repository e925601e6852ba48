/*
 * Stand-in for ExoPlayer r1's chunk.FormatEvaluator (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: how a chunk source picks among the
 * formats of its representations. Nothing is loaded here, so no choice is ever asked for.
 */
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

public interface FormatEvaluator {

  /** Always keeps the first format. */
  final class FixedEvaluator implements FormatEvaluator {
  }

  /** Picks the format the measured bandwidth allows. */
  final class AdaptiveEvaluator implements FormatEvaluator {
    private final DefaultBandwidthMeter bandwidthMeter;

    public AdaptiveEvaluator(DefaultBandwidthMeter bandwidthMeter) {
      this.bandwidthMeter = bandwidthMeter;
    }
  }
}
