/*
 * Sets privacy data once, in init, that is marked as done loading and as not fixed, with no fixed
 * type, target or scope.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * For a composer that shows no audience: the post carries none, neither fixed nor chosen.
 */
public class ComposerDisabledPrivacyControllerImpl extends ComposerPrivacyControllerImpl {

  @Inject
  public ComposerDisabledPrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
  }

  @Override
  protected void init() {
    super.init();
    // Only the loading and fixed flags are set here, and no selectable privacy data is given,
    // which ComposerPrivacyController.isSelectable also needs before it returns true.
    setPrivacyData(new ComposerPrivacyData$Builder()
        .setIsLoading(false)
        .setHasFixedPrivacy(false)
        .build());
  }
}
