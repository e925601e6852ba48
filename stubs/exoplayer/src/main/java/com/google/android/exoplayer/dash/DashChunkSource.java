/*
 * Stand-in for ExoPlayer r1's dash.DashChunkSource (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: the chunk source over one or more
 * representations of a DASH adaptation set. No chunk is loaded; it keeps what it was given.
 */
package com.google.android.exoplayer.dash;

import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.upstream.HttpDataSource;

public final class DashChunkSource implements ChunkSource {
  private final HttpDataSource dataSource;
  private final FormatEvaluator evaluator;
  private final Representation[] representations;

  public DashChunkSource(HttpDataSource dataSource, FormatEvaluator evaluator,
      Representation... representations) {
    this.dataSource = dataSource;
    this.evaluator = evaluator;
    this.representations = representations.clone();
  }
}
