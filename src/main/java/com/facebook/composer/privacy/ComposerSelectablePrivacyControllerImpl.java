package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * For a post whose audience the user chooses: the privacy options the composer was opened with,
 * with the chosen one, until the user picks another.
 */
public class ComposerSelectablePrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  private final ComposerSelectablePrivacyData initialSelectablePrivacyData;

  @Inject
  public ComposerSelectablePrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted ComposerSelectablePrivacyData initialSelectablePrivacyData) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.initialSelectablePrivacyData = initialSelectablePrivacyData;
  }

  @Override
  protected void init() {
    super.init();
    setPrivacyData(new ComposerPrivacyData$Builder()
        .setIsLoading(false)
        .setHasFixedPrivacy(false)
        .setSelectablePrivacyData(initialSelectablePrivacyData)
        .build());
  }
}
