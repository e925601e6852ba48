/*
 * Stand-in for ExoPlayer r1's dash.mpd.Representation (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: one Representation element of a
 * DASH manifest: its format and where its media starts.
 */
package com.google.android.exoplayer.dash.mpd;

import com.google.android.exoplayer.chunk.Format;

public final class Representation {
  public final Format format;
  private final RangedUri initializationUri;

  public Representation(Format format, RangedUri initializationUri) {
    this.format = format;
    this.initializationUri = initializationUri;
  }

  /** The media file with the range of its initialization data (the whole file if none given). */
  public RangedUri getInitializationUri() {
    return initializationUri;
  }
}
