/*
 * Injection provider that builds a CancelSurveyDialogHelper from the controller and experiment
 * bound in the injector. get delegates to create, so each request yields a new helper.
 */
package com.facebook.photos.upload.dialog;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.abtest.CancelSurveyQuickExperiment;

public final class CancelSurveyDialogHelperAutoProvider extends AbstractProvider<CancelSurveyDialogHelper> {
  @Override
  public CancelSurveyDialogHelper get() {
    return create();
  }

  public CancelSurveyDialogHelper create() {
    return new CancelSurveyDialogHelper(getInstance(QuickExperimentController.class), getInstance(CancelSurveyQuickExperiment.class));
  }
}
