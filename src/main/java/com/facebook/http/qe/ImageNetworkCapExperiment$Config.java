package com.facebook.http.qe;

import javax.annotation.concurrent.Immutable;

/**
 * Whether image fetches run on fewer threads on slower connections, and how many for each
 * connection quality.
 */
@Immutable
public class ImageNetworkCapExperiment$Config {
  public final boolean enabled;
  public final int poorThreadsCap;
  public final int moderateThreadsCap;
  public final int goodThreadsCap;
  public final int excellentThreadsCap;

  ImageNetworkCapExperiment$Config(
      boolean enabled,
      int poorThreadsCap,
      int moderateThreadsCap,
      int goodThreadsCap,
      int excellentThreadsCap) {
    this.enabled = enabled;
    this.poorThreadsCap = poorThreadsCap;
    this.moderateThreadsCap = moderateThreadsCap;
    this.goodThreadsCap = goodThreadsCap;
    this.excellentThreadsCap = excellentThreadsCap;
  }
}
