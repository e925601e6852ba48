/*
 * Stand-in for ExoPlayer r1's upstream.HttpDataSource (com.google.android.exoplayer), which
 * Maven Central does not serve. Written from this project's callers: the HTTP source the DASH
 * chunk sources would read from. No chunk is read here, so it keeps its settings only.
 */
package com.google.android.exoplayer.upstream;

import java.util.function.Predicate;

public final class HttpDataSource {
  private final String userAgent;
  private final Predicate<String> contentTypePredicate;
  private final DefaultBandwidthMeter bandwidthMeter;

  public HttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
      DefaultBandwidthMeter bandwidthMeter) {
    this.userAgent = userAgent;
    this.contentTypePredicate = contentTypePredicate;
    this.bandwidthMeter = bandwidthMeter;
  }
}
