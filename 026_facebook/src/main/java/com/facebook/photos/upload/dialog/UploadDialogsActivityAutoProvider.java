/*
 * Fills the injectable fields of an UploadDialogsActivity from the injector, so it has to run
 * before the activity reads any of them. Services needed at once are set directly. The upload
 * helper, preferences and clock arrive as lazies resolved on first get. The survey switch and
 * survey helper arrive as providers.
 */
package com.facebook.photos.upload.dialog;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.gatekeeper.PerformPhotoUploadCancelSurvey;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperationHelper;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class UploadDialogsActivityAutoProvider extends AbstractComponentProvider<UploadDialogsActivity> {
  @Override
  public void injectComponent(UploadDialogsActivity uploadDialogsActivity) {
    uploadDialogsActivity.uploadManager = getInstance(UploadManager.class);
    uploadDialogsActivity.mediaUploadEventBus = getInstance(MediaUploadEventBus.class);
    // Resolves whatever implementation is bound to the UploadDialogConfiguration interface, not a
    // fixed class.
    uploadDialogsActivity.uploadDialogConfiguration = getInstance(UploadDialogConfiguration.class);
    uploadDialogsActivity.uploadOperationHelperLazy = getLazy(UploadOperationHelper.class);
    uploadDialogsActivity.fbSharedPreferencesLazy = getLazy(FbSharedPreferences.class);
    // The survey switch is a TriState bound under the PerformPhotoUploadCancelSurvey annotation,
    // fetched through a provider so each read goes back to that binding.
    uploadDialogsActivity.performCancelSurveyProvider = getProviderWithAnnotation(TriState.class, PerformPhotoUploadCancelSurvey.class);
    // Each get goes through the helper's binding. With CancelSurveyDialogHelperAutoProvider, that
    // builds a new helper every time.
    uploadDialogsActivity.cancelSurveyDialogHelperProvider = getProvider(CancelSurveyDialogHelper.class);
    uploadDialogsActivity.clockLazy = getLazy(Clock.class);
    uploadDialogsActivity.fbErrorReporter = getInstance(FbErrorReporter.class);
  }

  /**
   * Any two instances of this provider compare equal, since it carries no per-instance state.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof UploadDialogsActivityAutoProvider;
  }
}
