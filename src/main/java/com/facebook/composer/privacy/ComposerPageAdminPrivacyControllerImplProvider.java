/*
 * Creates page admin privacy controllers from the caller's handler and page name, adding the error
 * reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerPageAdminPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerPageAdminPrivacyControllerImpl> {
  /**
   * A new controller on every call; only the handler and the page name come from the caller.
   */
  public ComposerPageAdminPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String pageName) {
    return new ComposerPageAdminPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        pageName);
  }
}
