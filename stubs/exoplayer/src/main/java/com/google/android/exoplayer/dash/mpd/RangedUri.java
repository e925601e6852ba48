/*
 * Stand-in for ExoPlayer r1's dash.mpd.RangedUri (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: a URI with a byte range in it.
 */
package com.google.android.exoplayer.dash.mpd;

import android.net.Uri;

public final class RangedUri {
  private final Uri uri;
  public final long start;
  /** -1 when the range runs to the end. */
  public final long length;

  public RangedUri(Uri uri, long start, long length) {
    this.uri = uri;
    this.start = start;
    this.length = length;
  }

  public Uri getUri() {
    return uri;
  }
}
