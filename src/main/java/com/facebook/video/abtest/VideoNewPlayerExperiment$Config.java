package com.facebook.video.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Which parts of the new video player are on.
 */
@Immutable
public class VideoNewPlayerExperiment$Config {
  public final boolean useNewPlayer;
  public final boolean reusePlayer;
  public final boolean useNewUi;
  @Nullable public final String experimentName;

  public VideoNewPlayerExperiment$Config(
      boolean useNewPlayer, boolean reusePlayer, boolean useNewUi, @Nullable String experimentName) {
    this.useNewPlayer = useNewPlayer;
    this.reusePlayer = reusePlayer;
    this.useNewUi = useNewUi;
    this.experimentName = experimentName;
  }
}
