/*
 * Makes a new ComposerSelectablePrivacyControllerImpl on each create() call. The caller gives the
 * handler and initial data; the error reporter, task manager and operation factory come from
 * getInstance.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerSelectablePrivacyControllerImplProvider
    extends AbstractAssistedProvider<ComposerSelectablePrivacyControllerImpl> {
  public ComposerSelectablePrivacyControllerImpl create(
      ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      ComposerSelectablePrivacyData initialSelectablePrivacyData) {
    // The controller publishes nothing until its init runs.
    return new ComposerSelectablePrivacyControllerImpl(
        privacyUpdatedHandler,
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        initialSelectablePrivacyData,
        getInstance(BlueServiceOperationFactory.class));
  }
}
