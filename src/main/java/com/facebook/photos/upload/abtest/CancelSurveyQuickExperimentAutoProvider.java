/*
 * Makes a new CancelSurveyQuickExperiment on each get(); its constructor takes nothing.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class CancelSurveyQuickExperimentAutoProvider
    extends AbstractProvider<CancelSurveyQuickExperiment> {
  @Override
  public CancelSurveyQuickExperiment get() {
    return new CancelSurveyQuickExperiment();
  }
}
