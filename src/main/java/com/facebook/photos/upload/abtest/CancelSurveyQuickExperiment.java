package com.facebook.photos.upload.abtest;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The upload cancel survey. The group's parameters give "enabled", "title" and "label1".."label10"
 * with "value1".."value10"; an option missing either is left out of the dialog.
 */
@Singleton
public class CancelSurveyQuickExperiment implements QuickExperiment<CancelSurveyQuickExperiment$Config> {
  private static final int OPTION_COUNT = 10;

  @Inject
  public CancelSurveyQuickExperiment() {
  }

  @Override
  public CancelSurveyQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return fromParameters(parameters, parameters.getBoolean("enabled", false));
  }

  /**
   * The config of a static configuration test: the survey on, with the options of no group
   * (none), so only the dialog's frame shows.
   */
  public static CancelSurveyQuickExperiment$Config getStaticConfig(Context context) {
    return fromParameters(QuickExperimentParameters.EMPTY, true);
  }

  private static CancelSurveyQuickExperiment$Config fromParameters(
      QuickExperimentParameters parameters, boolean enabled) {
    String[] labels = new String[OPTION_COUNT];
    String[] values = new String[OPTION_COUNT];
    for (int i = 0; i < OPTION_COUNT; i++) {
      labels[i] = parameters.getString("label" + (i + 1), null);
      values[i] = parameters.getString("value" + (i + 1), null);
    }
    return new CancelSurveyQuickExperiment$Config(
        enabled, parameters.getString("title", null), labels, values);
  }
}
