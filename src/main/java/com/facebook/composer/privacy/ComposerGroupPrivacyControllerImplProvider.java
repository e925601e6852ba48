/*
 * Creates group privacy controllers from the caller's handler and group details, adding the error
 * reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerGroupPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerGroupPrivacyControllerImpl> {
  /**
   * A new controller on every call; a null isPublicGroup is passed on unchanged and later leads to
   * CLOSED_GROUP.
   */
  public ComposerGroupPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String groupName,
      String groupDescription,
      Boolean isPublicGroup) {
    return new ComposerGroupPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        groupName, groupDescription, isPublicGroup);
  }
}
