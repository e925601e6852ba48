/*
 * Creates page privacy controllers from the caller's handler and page name, with the error
 * reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerPagePrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerPagePrivacyControllerImpl> {
  /**
   * Returns a new controller on each call, passing the arguments through in the constructor's
   * order.
   */
  public ComposerPagePrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String pageName) {
    return new ComposerPagePrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        pageName);
  }
}
