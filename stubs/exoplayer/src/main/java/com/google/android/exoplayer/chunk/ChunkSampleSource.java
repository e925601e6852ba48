/*
 * Stand-in for ExoPlayer r1's chunk.ChunkSampleSource (com.google.android.exoplayer), which
 * Maven Central does not serve. Written from this project's callers: a sample source fed by a
 * chunk source under a load control. Nothing is loaded; it keeps its parts.
 */
package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.SampleSource;

public final class ChunkSampleSource implements SampleSource {
  private final ChunkSource chunkSource;
  private final LoadControl loadControl;
  private final int bufferSizeContribution;
  private final boolean frameAccurateSeeking;

  public ChunkSampleSource(ChunkSource chunkSource, LoadControl loadControl,
      int bufferSizeContribution, boolean frameAccurateSeeking) {
    this.chunkSource = chunkSource;
    this.loadControl = loadControl;
    this.bufferSizeContribution = bufferSizeContribution;
    this.frameAccurateSeeking = frameAccurateSeeking;
  }
}
