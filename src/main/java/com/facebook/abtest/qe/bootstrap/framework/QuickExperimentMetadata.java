package com.facebook.abtest.qe.bootstrap.framework;

import javax.annotation.Nullable;

/**
 * What the controller tells about an experiment besides its config: the user's group.
 */
public class QuickExperimentMetadata {

  @Nullable private final String groupName;

  public QuickExperimentMetadata(@Nullable String groupName) {
    this.groupName = groupName;
  }

  @Nullable
  public String getGroupName() {
    return groupName;
  }
}
