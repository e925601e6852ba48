/*
 * Gives a post that an admin makes as the page a fixed audience of type PAGE, named after the
 * page. init runs the superclass setup first and then publishes the fixed data with no description
 * and no scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * Privacy of a post that an admin makes as the page: the page's audience.
 */
public class ComposerPageAdminPrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final String pageName;

  @Inject
  public ComposerPageAdminPrivacyControllerImpl(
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
    // Produces the same type and target as the page and page recommendation controllers, so the
    // fixed data alone doesn't show which of them made it.
    setPrivacyData(createFixedPrivacyData(ComposerFixedPrivacyData$FixedPrivacyType.PAGE, pageName, null, null));
  }
}
