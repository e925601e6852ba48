/*
 * Stand-in for ExoPlayer r1's util.ManifestParser (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: what ManifestFetcher turns the
 * fetched bytes into a manifest with.
 */
package com.google.android.exoplayer.util;

import java.io.IOException;
import java.io.InputStream;

public interface ManifestParser<T> {

  /** Relative URLs in the manifest are resolved against {@code manifestUrl}. */
  T parse(InputStream inputStream, String manifestUrl) throws IOException;
}
