/*
 * Holds the two final flags that ReviewComposerRefreshQE parses from its experiment parameters;
 * the constructor sets both once.
 */
package com.facebook.reviews.gating.qe;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ReviewComposerRefreshQE$Config {
  public final boolean refreshEnabled;
  public final boolean minimumLengthEnabled;

  ReviewComposerRefreshQE$Config(boolean refreshEnabled, boolean minimumLengthEnabled) {
    this.refreshEnabled = refreshEnabled;
    this.minimumLengthEnabled = minimumLengthEnabled;
  }
}
