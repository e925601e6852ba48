/*
 * On init, publishes the initial data at once. When that data has no options, init also starts one
 * fetch whose callback publishes a second data: the options merged in on success, or the initial
 * data again on failure. Each init thus publishes once or twice, and nothing is published before
 * init runs.
 */
package com.facebook.composer.privacy;

import android.os.Bundle;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.Assisted;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

/**
 * For a post whose audience the user chooses: the viewer's privacy options, with the chosen one,
 * until the user picks another. Without options in the initial data, they are fetched
 * ("fetch_privacy_options"); meanwhile the data is loading. The option chosen is the initial
 * data's, else the options' default (the viewer's current audience).
 */
public class ComposerSelectablePrivacyControllerImpl extends ComposerPrivacyControllerImpl {
  /**
   * Serves both as the operation type given to the operation factory and as the task key in the
   * TasksManager.
   */
  static final String FETCH_PRIVACY_OPTIONS = "fetch_privacy_options";

  private final ComposerSelectablePrivacyData initialSelectablePrivacyData;
  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public ComposerSelectablePrivacyControllerImpl(
      @Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler,
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      @Assisted ComposerSelectablePrivacyData initialSelectablePrivacyData,
      BlueServiceOperationFactory operationFactory) {
    super(privacyUpdatedHandler, errorReporter, tasksManager);
    this.initialSelectablePrivacyData = initialSelectablePrivacyData;
    this.operationFactory = operationFactory;
  }

  @Override
  protected void init() {
    // Cancels the tasks of an earlier init before this one publishes or starts a fetch under the
    // same key.
    super.init();
    boolean hasOptions = initialSelectablePrivacyData.optionsResult != null;
    // With no options, isLoading is true, so SelectablePrivacyView shows no text and ignores taps
    // until the fetch ends.
    setPrivacyData(selectableData(initialSelectablePrivacyData, !hasOptions));
    if (hasOptions) {
      return;
    }
    getTasksManager().startTask(FETCH_PRIVACY_OPTIONS,
        operationFactory.newInstance(FETCH_PRIVACY_OPTIONS, new Bundle()).start(),
        new AbstractDisposableFutureCallback<OperationResult>() {
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            Object options = result != null ? result.getResultData() : null;
            // A null result, null result data or data of another type all take the failure path
            // with a null cause.
            if (!(options instanceof PrivacyOptionsResult)) {
              onNonCancellationFailure(null);
              return;
            }
            ComposerSelectablePrivacyData$Builder builder =
                new ComposerSelectablePrivacyData$Builder(initialSelectablePrivacyData)
                    .setOptionsResult((PrivacyOptionsResult) options);
            // An option chosen in the initial data wins; only without one does the builder select
            // the options' default.
            if (initialSelectablePrivacyData.getSelectedOption() == null) {
              builder.useDefaultOption();
            }
            setPrivacyData(selectableData(builder.build(), false));
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            // Without options there is nothing to choose from: the post keeps its initial audience.
            getErrorReporter().softReport("composer_privacy_options_fetch_error",
                "Failed to fetch privacy options for composer", throwable);
            // isLoading goes false even here, so the view shows the initial choice, if there is
            // one, instead of staying blank.
            setPrivacyData(selectableData(initialSelectablePrivacyData, false));
          }
        });
  }

  /**
   * hasFixedPrivacy is false and no fixed data is set, so ComposerPrivacyData takes privacyType
   * from the selected option's name, or null.
   */
  private static ComposerPrivacyData selectableData(
      ComposerSelectablePrivacyData selectablePrivacyData, boolean isLoading) {
    return new ComposerPrivacyData$Builder()
        .setIsLoading(isLoading)
        .setHasFixedPrivacy(false)
        .setSelectablePrivacyData(selectablePrivacyData)
        .build();
  }
}
