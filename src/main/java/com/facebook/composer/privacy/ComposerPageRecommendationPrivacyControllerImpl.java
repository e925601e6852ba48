/*
 * Gives a page recommendation a fixed audience of type PAGE, named after the recommended page.
 * init runs the superclass setup first and then publishes the fixed data with no description and
 * no scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a recommendation of a page: shown with the page, so the page's audience.
 */
public class ComposerPageRecommendationPrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String pageName;

  @Inject
  public ComposerPageRecommendationPrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted String pageName) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.pageName = pageName;
  }

  @Override
  protected void init() {
    super.init();
    // The same fixed data as the page controller produces for the same page name, since both pass
    // only the type and the name.
    setPrivacyData(createFixedPrivacyData(ComposerFixedPrivacyData$FixedPrivacyType.PAGE, pageName, null, null));
  }
}
