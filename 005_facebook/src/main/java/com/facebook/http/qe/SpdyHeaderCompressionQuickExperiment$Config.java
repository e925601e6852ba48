/*
 * Carries the compression level from SpdyHeaderCompressionQuickExperiment; it is assigned once, in
 * a package-private constructor.
 */
package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SpdyHeaderCompressionQuickExperiment$Config {
  public final int compressionLevel;

  SpdyHeaderCompressionQuickExperiment$Config(int compressionLevel) {
    this.compressionLevel = compressionLevel;
  }
}
