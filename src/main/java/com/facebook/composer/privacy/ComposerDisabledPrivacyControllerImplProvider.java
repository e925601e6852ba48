/*
 * Creates controllers for composers that show no audience, pairing the caller's handler with the
 * error reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerDisabledPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerDisabledPrivacyControllerImpl> {
  /**
   * Returns a new controller on every call; only the handler comes from the caller.
   */
  public ComposerDisabledPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler) {
    return new ComposerDisabledPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class));
  }
}
