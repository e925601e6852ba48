package com.facebook.orca.threadview.seenheads;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Quick experiment "android_messenger_display_new_dr_group_size": the largest group whose
 * delivery receipts are shown as seen heads.
 */
public class SeenHeadsMaxGroupSizeQuickExperiment
    implements QuickExperiment<SeenHeadsMaxGroupSizeQuickExperiment$Config> {

  @Inject
  public SeenHeadsMaxGroupSizeQuickExperiment() {
  }

  public static SeenHeadsMaxGroupSizeQuickExperiment getInstance() {
    return new SeenHeadsMaxGroupSizeQuickExperiment();
  }

  public final String getExperimentName() {
    return "android_messenger_display_new_dr_group_size";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Absent, no group size is limited.
    return new SeenHeadsMaxGroupSizeQuickExperiment$Config(
        parameters.getInt("max_group_size", Integer.MAX_VALUE));
  }
}
