package com.facebook.video.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Which parts of the new video player are on. Exposure is logged only for users the server put in
 * a named experiment.
 */
@Immutable
public class VideoNewPlayerExperiment$Config {
  private final boolean useNewPlayer;
  private final boolean reusePlayer;
  private final boolean useNewUi;
  @Nullable private final String experimentName;

  public VideoNewPlayerExperiment$Config(
      boolean useNewPlayer, boolean reusePlayer, boolean useNewUi, @Nullable String experimentName) {
    this.useNewPlayer = useNewPlayer;
    this.reusePlayer = reusePlayer;
    this.useNewUi = useNewUi;
    this.experimentName = experimentName;
  }

  public boolean isExposureLoggingEnabled() {
    return experimentName != null;
  }

  public boolean isNewPlayerEnabled() {
    return useNewPlayer;
  }

  public boolean isPlayerReuseEnabled() {
    return reusePlayer;
  }

  public boolean isNewUiEnabled() {
    return useNewUi;
  }
}
