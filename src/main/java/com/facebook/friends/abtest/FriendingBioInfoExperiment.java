package com.facebook.friends.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Whether friending rows show the person's bio info as their subtitle; off unless the group's
 * "enable" parameter is set.
 */
public class FriendingBioInfoExperiment implements QuickExperiment<FriendingBioInfoExperiment$Config> {
  @Inject
  public FriendingBioInfoExperiment() {
  }

  @Override
  public FriendingBioInfoExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new FriendingBioInfoExperiment$Config(parameters.getBoolean("enable", false));
  }
}
