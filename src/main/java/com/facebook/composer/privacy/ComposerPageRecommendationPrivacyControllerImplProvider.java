/*
 * Creates page recommendation privacy controllers from the caller's handler and page name, with
 * the error reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerPageRecommendationPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerPageRecommendationPrivacyControllerImpl> {
  /**
   * Returns a new controller on each call; the page name given here becomes the target name of the
   * fixed data.
   */
  public ComposerPageRecommendationPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String pageName) {
    return new ComposerPageRecommendationPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        pageName);
  }
}
