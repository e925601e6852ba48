/*
 * Holds the one value the UFI experiment reads, hideShareButton, fixed when the config is built.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FullScreenPlayerUfiExperiment$Config {
  public final boolean hideShareButton;

  public FullScreenPlayerUfiExperiment$Config(boolean hideShareButton) {
    this.hideShareButton = hideShareButton;
  }
}
