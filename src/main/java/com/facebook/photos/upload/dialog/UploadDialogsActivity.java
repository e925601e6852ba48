/*
 * Shows one alert dialog for the upload carried in the launching intent. onActivityCreate injects
 * the fields, asks UploadManager for the upload's status and opens the cancel, failure or
 * completion dialog. Any other status, or an intent with no upload, ends the activity with no
 * dialog. Each dialog's back-out and closing buttons call finish().
 */
package com.facebook.photos.upload.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.manager.UploadManager$RequestType;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationHelper;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The dialogs an upload's notification opens, by where the upload stands: while it runs, whether
 * to cancel it (then, when its gatekeeper is on, the cancel survey); when it failed, whether to
 * try again; when it is done, that it is done. Texts come from the bound
 * {@link UploadDialogConfiguration}.
 */
public class UploadDialogsActivity extends FbFragmentActivity {
  /**
   * The intent extra under which createIntent stores the parcelable UploadOperation and
   * onActivityCreate reads it back.
   */
  public static final String EXTRA_UPLOAD_OPERATION = "upload_op";
  /**
   * Passed as the reason when a user restarts a failed upload from this dialog.
   */
  private static final String REASON = "upload_dialog";

  /**
   * FbInjector.inject in onActivityCreate fills these fields; none can be used before that call.
   */
  UploadManager uploadManager;
  MediaUploadEventBus mediaUploadEventBus;
  UploadDialogConfiguration uploadDialogConfiguration;
  Lazy<UploadOperationHelper> uploadOperationHelperLazy;
  Lazy<FbSharedPreferences> fbSharedPreferencesLazy;
  Provider<TriState> performCancelSurveyProvider;
  Provider<CancelSurveyDialogHelper> cancelSurveyDialogHelperProvider;
  Lazy<Clock> clockLazy;
  FbErrorReporter fbErrorReporter;

  public static Intent createIntent(Context context, UploadOperation operation) {
    // FLAG_ACTIVITY_NEW_TASK lets callers that are not an activity, such as a service or
    // application context, start this activity.
    return new Intent(context, UploadDialogsActivity.class)
        .putExtra(EXTRA_UPLOAD_OPERATION, operation)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Injection must come first, because even the missing-upload branch uses the injected error
    // reporter.
    FbInjector.inject(UploadDialogsActivity.class, this);
    UploadOperation operation = getIntent().getParcelableExtra(EXTRA_UPLOAD_OPERATION);
    if (operation == null) {
      // A missing upload is reported softly instead of crashing, and the activity closes without
      // showing anything.
      fbErrorReporter.softReport("UploadDialogsActivity", "Opened without an upload");
      finish();
      return;
    }
    String status = uploadManager.getUploadStatus(operation);
    if (UploadManager.STATUS_UPLOADING.equals(status)) {
      showCancelDialog(operation);
    } else if (UploadManager.STATUS_FAILED.equals(status)) {
      showFailureDialog(operation);
    } else if (UploadManager.STATUS_COMPLETED.equals(status)) {
      showCompleteDialog();
    } else {
      // Any other status, including null, shows nothing. Calling equals on the constants keeps a
      // null status from throwing.
      finish();
    }
  }

  private void showCancelDialog(final UploadOperation operation) {
    newDialog(uploadDialogConfiguration.getDialogTitle(this))
        .setMessage(uploadDialogConfiguration.getCancelMessage(this, operation))
        .setPositiveButton(
            uploadDialogConfiguration.getCancelUploadButtonText(this),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The upload is cancelled before the survey is considered, so it stops whether or
                // not a survey follows.
                uploadManager.cancelUpload(operation);
                // finish() runs when the survey gatekeeper is off (unset counts as off) or
                // maybeShowSurveyDialog returns false. On true the activity stays open. The helper
                // is fetched only when the gatekeeper is on.
                if (!performCancelSurveyProvider.get().asBoolean(false)
                    || !cancelSurveyDialogHelperProvider.get().maybeShowSurveyDialog(
                        UploadDialogsActivity.this,
                        operation,
                        uploadManager,
                        uploadOperationHelperLazy,
                        clockLazy.get().now(),
                        false)) {
                  finish();
                }
              }
            })
        .setNegativeButton(uploadDialogConfiguration.getContinueUploadButtonText(this), finisher())
        .show();
  }

  private void showFailureDialog(final UploadOperation operation) {
    // isRetryable decides both this title and, below, whether a Try Again button is added, so a
    // fatal failure offers only Close.
    AlertDialog.Builder builder = newDialog(operation.isRetryable()
            ? uploadDialogConfiguration.getTransientFailureTitle(this)
            : uploadDialogConfiguration.getFatalFailureTitle(this))
        .setMessage(uploadDialogConfiguration.getFailureMessage(this, operation))
        .setNegativeButton(uploadDialogConfiguration.getCloseButtonText(this), finisher());
    if (operation.isRetryable()) {
      builder.setPositiveButton(
          uploadDialogConfiguration.getTryAgainButtonText(this),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Restarts the same operation as a user request tagged with REASON, then closes the
              // activity.
              uploadManager.startUpload(operation, UploadManager$RequestType.UserRequest, REASON);
              finish();
            }
          });
    }
    builder.show();
  }

  private void showCompleteDialog() {
    newDialog(uploadDialogConfiguration.getCompleteTitle(this))
        .setMessage(uploadDialogConfiguration.getCompleteMessage(this))
        .setPositiveButton(uploadDialogConfiguration.getOkButtonText(this), finisher())
        .show();
  }

  /**
   * Each dialog is built here, so cancelling any of them (back key or a touch outside) finishes
   * the activity.
   */
  private AlertDialog.Builder newDialog(String title) {
    return new AlertDialog.Builder(this)
        .setTitle(title)
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            finish();
          }
        });
  }

  /**
   * Gives a new listener that only finishes the activity; AlertDialog dismisses the dialog itself
   * when a button is pressed.
   */
  private DialogInterface.OnClickListener finisher() {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    };
  }
}
