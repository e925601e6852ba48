/*
 * Creates event privacy controllers from the caller's handler and event details, adding the error
 * reporter and the tasks manager from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerEventPrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerEventPrivacyControllerImpl> {
  /**
   * A new controller on every call; the three event values are passed through in order, and the
   * controller's init later picks the fixed type from them.
   */
  public ComposerEventPrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      String eventName,
      String eventDescription,
      GraphQLEventPrivacyType eventPrivacyType) {
    return new ComposerEventPrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        eventName, eventDescription, eventPrivacyType);
  }
}
