/*
 * Stand-in for ExoPlayer r1's FrameworkSampleSource (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: a source that would read a whole
 * media file at a URI with the platform extractor. It keeps the URI; nothing is read.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public final class FrameworkSampleSource implements SampleSource {
  private final Context context;
  private final Uri uri;
  private final Map<String, String> headers;
  private final int downstreamRendererCount;

  public FrameworkSampleSource(Context context, Uri uri, Map<String, String> headers,
      int downstreamRendererCount) {
    this.context = context;
    this.uri = uri;
    this.headers = headers;
    this.downstreamRendererCount = downstreamRendererCount;
  }
}
