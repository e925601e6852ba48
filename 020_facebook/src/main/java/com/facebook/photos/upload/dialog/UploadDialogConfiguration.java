package com.facebook.photos.upload.dialog;

import android.content.Context;

import com.facebook.photos.upload.operation.UploadOperation;

/**
 * Interface specifying the text that should be used in the upload dialog for various
 * upload situations.
 */
public interface UploadDialogConfiguration {

  /**
   * The title of the upload dialog, including the application name.
   */
  public String getDialogTitle(Context context);

  /**
   * The button text for cancelling an upload.
   */
  public String getCancelUploadButtonText(Context context);

  /**
   * The button text for continue during uploading.
   */
  public String getContinueUploadButtonText(Context context);

  /**
   * The message for cancelling an upload.
   */
  public String getCancelMessage(final Context context, final UploadOperation operation);

  /**
   * The message shown when the upload keeps being retried.
   */
  public String getKeepTryingMessage(final Context context);

  /**
   * The title shown when an upload is complete.
   */
  public String getCompleteTitle(final Context context);

  /**
   * The message shown after an upload is complete.
   */
  public String getCompleteMessage(final Context context);

  /**
   * The button text to press after the upload has been completed.
   */
  public String getOkButtonText(final Context context);

  /**
   * The title of the dialog that will appear when an upload fails because of some transient type of error such as no network connection.
   */
  public String getTransientFailureTitle(final Context context);

  /**
   * The title of the dialog that will appear when an upload fails because of some fatal type of error.
   */
  public String getFatalFailureTitle(final Context context);

  /**
   * The message shown when the photos or video were not uploaded.
   */
  public String getDidntUploadMessage(final Context context, final UploadOperation operation);

  /**
   * The message in the dialog when a network error occurs.
   */
  public String getNetworkErrorRetryMessage(final Context context, final UploadOperation operation);

  /**
   * The message when the upload can't be added to the album.
   */
  public String getCantUploadToAlbumMessage(final Context context);

  /**
   * The message when the album photo can't be found.
   */
  public String getCantFindAlbumPhotoMessage(final Context context);

  /**
   * The message when an unspecified error occurs when the app should not keep retrying.
   */
  public String getUnspecifiedErrorNoRetryMessage(final Context context);

  /**
   * The message when an unspecified error occurs, but it is possible to retry.
   */
  public String getUnspecifiedErrorRetryMessage(final Context context);

  /**
   * Message when a local processing error occurs and the upload should not be retried.
   */
  public String getLocalProcessingErrorMessage(final Context context);

  /**
   * Message for when a policy violation occurs, so the app should not resubmit the upload again.
   */
  public String getPolicyViolationMessage(final Context context);

  /**
   * Message when there is no disk space available to hold the upload.
   */
  public String getNoDiskSpaceMessage(final Context context);

  /**
   * Message when the photo or video to upload is missing.
   */
  public String getMissingMessage(Context context, UploadOperation operation);

  /**
   * The message when the upload has been interrupted too many times.
   */
  public String getInterruptedTooManyTimesMessage(Context context);


  /**
   * For upload failures.
   */
  public String getFailureMessage(Context context, UploadOperation operation);

  /**
   * The try again button text.
   */
  public String getTryAgainButtonText(Context context);

  /**
   * The button text for continuously trying to upload.
   */
  public String getKeepTryingButtonText(Context context);

  /**
   * The button text for closing.
   */
  public String getCloseButtonText(Context context);

}
