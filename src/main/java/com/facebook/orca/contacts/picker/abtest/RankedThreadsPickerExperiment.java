package com.facebook.orca.contacts.picker.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Quick experiment "android_messenger_ranked_threads_picker": the contact picker lists the
 * user's top ranked threads before the friends.
 */
public class RankedThreadsPickerExperiment
    implements QuickExperiment<RankedThreadsPickerExperiment$Config> {
  /** How many ranked threads are fetched when the group does not say. */
  static final int DEFAULT_RANKED_THREADS_COUNT = 10;

  @Inject
  public RankedThreadsPickerExperiment() {
  }

  public static RankedThreadsPickerExperiment getInstance() {
    return new RankedThreadsPickerExperiment();
  }

  public final String getExperimentName() {
    return "android_messenger_ranked_threads_picker";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Absent, the picker keeps its plain order.
    return new RankedThreadsPickerExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getInt("variant", DEFAULT_RANKED_THREADS_COUNT));
  }
}
