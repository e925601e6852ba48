/*
 * Supplies upload dialog text by looking up Android string resources. Titles are formatted with
 * the application name from getApplicationName. Messages that depend on the operation choose
 * between video, single-photo and multi-photo wording. Some resources get line-break strings
 * passed as format arguments, so the breaks are placed by the resource text. The class holds no
 * state.
 */
package com.facebook.photos.upload.dialog;

import android.content.Context;

import com.facebook.R;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.inject.Inject;

/**
 * The default upload dialog text configurations.
 */
public class DefaultUploadDialogConfiguration implements UploadDialogConfiguration {
  @Inject
  public DefaultUploadDialogConfiguration() {
  }

  /**
   * The application name is the format argument for the dialog, complete, transient-failure and
   * fatal-failure titles.
   */
  public String getApplicationName(final Context context) {
    return context.getString(R.string.upload_application_name);
  }

  @Override
  public String getDialogTitle(final Context context) {
    return context.getString(R.string.upload_dialog_title,
        this.getApplicationName(context));
  }

  @Override
  public String getCancelUploadButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_cancel_upload_button);
  }

  @Override
  public String getContinueUploadButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_continue_upload_button);
  }

  @Override
  public String getCancelMessage(final Context context, final UploadOperation operation) {
    // Video is checked first, whatever the media count. Otherwise a count of exactly 1 picks the
    // single-photo text, and any other count, 0 included, picks the multi-photo text. For example,
    // a photo operation with 3 items gets upload_dialog_multiphoto_message.
    return
        operation.getType() == UploadOperation.Type.VIDEO ?
            context.getString(R.string.upload_dialog_cancel_video_message) :
            operation.getMediaCount() == 1 ?
                context.getString(R.string.upload_dialog_cancel_message) :
                context.getString(R.string.upload_dialog_multiphoto_message);
  }

  @Override
  public String getKeepTryingMessage(final Context context) {
    // A paragraph break and a line break are passed as two format arguments for the resource to
    // place.
    return context.getString(R.string.upload_dialog_keep_trying_message, "\n\n", "\n");
  }

  @Override
  public String getCompleteTitle(final Context context) {
    return context.getString(
        R.string.upload_dialog_complete_title,
        this.getApplicationName(context));
  }

  @Override
  public String getCompleteMessage(final Context context) {
    return context.getString(R.string.upload_dialog_complete_message);
  }

  @Override
  public String getOkButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_ok_button);
  }

  @Override
  public String getTransientFailureTitle(final Context context) {
    return context.getString(
        R.string.upload_dialog_transient_failure_title,
        this.getApplicationName(context));
  }

  @Override
  public String getFatalFailureTitle(final Context context) {
    return context.getString(
        R.string.upload_dialog_fatal_failure_title,
        this.getApplicationName(context));
  }

  @Override
  public String getDidntUploadMessage(final Context context, final UploadOperation operation) {
    // The video, then count-equals-1, then multi-photo choice is the same as in getCancelMessage.
    return
        operation.getType() == UploadOperation.Type.VIDEO ?
            context.getString(R.string.upload_dialog_didnt_upload_video_message) :
            operation.getMediaCount() == 1 ?
                context.getString(R.string.upload_dialog_didnt_upload_single_photo_message) :
                context.getString(R.string.upload_dialog_didnt_upload_multi_photo_message);
  }

  @Override
  public String getNetworkErrorRetryMessage(final Context context, final UploadOperation operation) {
    // Each variant gets a paragraph break as its format argument, chosen by the same
    // video/single/multi test.
    return
        operation.getType() == UploadOperation.Type.VIDEO ?
            context.getString(R.string.upload_dialog_network_error_retry_video, "\n\n") :
            operation.getMediaCount() == 1 ?
                context.getString(R.string.upload_dialog_network_error_retry_single_photo, "\n\n") :
                context.getString(R.string.upload_dialog_network_error_retry_multi_photo, "\n\n");
  }

  @Override
  public String getCantUploadToAlbumMessage(final Context context) {
    return context.getString(R.string.upload_dialog_cant_upload_to_album);
  }

  @Override
  public String getCantFindAlbumPhotoMessage(final Context context) {
    return context.getString(R.string.upload_dialog_cant_find_album_photo);
  }

  @Override
  public String getUnspecifiedErrorNoRetryMessage(final Context context) {
    return context.getString(R.string.upload_dialog_unspecified_error_dont_retry);
  }

  @Override
  public String getUnspecifiedErrorRetryMessage(final Context context) {
    return context.getString(R.string.upload_dialog_unspecified_error_may_retry);
  }

  @Override
  public String getLocalProcessingErrorMessage(final Context context) {
    return context.getString(R.string.upload_dialog_local_processing_error_dont_retry);
  }

  @Override
  public String getPolicyViolationMessage(final Context context) {
    return context.getString(R.string.upload_dialog_policy_violation_error_dont_retry);
  }

  @Override
  public String getNoDiskSpaceMessage(final Context context) {
    return context.getString(R.string.upload_dialog_no_disk_space);
  }

  @Override
  public String getMissingMessage(final Context context, final UploadOperation operation) {
    // The choice here uses isVideo() rather than getType(), and the media count plays no part, so
    // only two variants exist.
    return context.getString(
        operation.isVideo() ?
            R.string.upload_dialog_missing_video :
            R.string.upload_dialog_missing_photo);
  }

  @Override
  public String getInterruptedTooManyTimesMessage(Context context) {
    // A paragraph break is passed as the resource's format argument.
    return context.getString(
        R.string.upload_dialog_interrupted_too_many_times,
        "\n\n");
  }

  @Override
  public String getFailureMessage(final Context context, final UploadOperation operation) {
    // A non-video operation with 0 or more than 1 item gets the multi-photo failure text.
    return
        operation.getType() == UploadOperation.Type.VIDEO ?
            context.getString(R.string.upload_dialog_failure_video_message) :
            operation.getMediaCount() == 1 ?
                context.getString(R.string.upload_dialog_failure_photo_message) :
                context.getString(R.string.upload_dialog_failure_multiphoto_message);
  }

  @Override
  public String getTryAgainButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_try_again_button);
  }

  @Override
  public String getKeepTryingButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_keep_trying_button);
  }

  @Override
  public String getCloseButtonText(final Context context) {
    return context.getString(R.string.upload_dialog_close_button);
  }

}
