/*
 * Supplies the user-visible strings for the upload dialogs by reading Android string resources
 * through the Context passed to each method. Titles embed the application name from
 * getApplicationName. Several messages take line breaks as format arguments. Messages that depend
 * on an operation pick a resource by media type and item count. The class holds no fields, so one
 * instance can serve any number of dialogs.
 */
package com.facebook.photos.upload.dialog;

import android.content.Context;

import com.facebook.R;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;

import javax.inject.Inject;

public class DefaultUploadDialogConfiguration implements UploadDialogConfiguration {

  /**
   * No-argument constructor with nothing to set up, so the injector and its provider can create it
   * directly.
   */
  @Inject
  public DefaultUploadDialogConfiguration() {
  }

  /**
   * Public but not an override, it feeds the app name into the four title formats below. Changing
   * this resource changes all four titles.
   */
  public String getApplicationName(Context context) {
    return context.getString(R.string.upload_application_name);
  }

  @Override
  public String getDialogTitle(Context context) {
    // The application name fills the title resource's format placeholder.
    return context.getString(R.string.upload_dialog_title, getApplicationName(context));
  }

  @Override
  public String getCancelUploadButtonText(Context context) {
    return context.getString(R.string.upload_dialog_cancel_upload_button);
  }

  @Override
  public String getContinueUploadButtonText(Context context) {
    return context.getString(R.string.upload_dialog_continue_upload_button);
  }

  @Override
  public String getCancelMessage(Context context, UploadOperation uploadOperation) {
    // The video type wins regardless of count. Exactly one item then uses the single-photo text,
    // and any other count, zero included, falls to the multi-photo text. For example, a photo
    // operation with 3 items gets the multi-photo message.
    if (uploadOperation.getType() == UploadOperation$Type.VIDEO) {
      return context.getString(R.string.upload_dialog_cancel_video_message);
    } else if (uploadOperation.getMediaCount() == 1) {
      return context.getString(R.string.upload_dialog_cancel_message);
    } else {
      return context.getString(R.string.upload_dialog_multiphoto_message);
    }
  }

  @Override
  public String getKeepTryingMessage(Context context) {
    // The two arguments fill the resource's placeholders with a blank-line break and a single line
    // break, so the breaks come from code rather than from the resource text.
    return context.getString(
        R.string.upload_dialog_keep_trying_message,
        "\n\n",
        "\n");
  }

  @Override
  public String getCompleteTitle(Context context) {
    return context.getString(R.string.upload_dialog_complete_title, getApplicationName(context));
  }

  @Override
  public String getCompleteMessage(Context context) {
    return context.getString(R.string.upload_dialog_complete_message);
  }

  @Override
  public String getOkButtonText(Context context) {
    return context.getString(R.string.upload_dialog_ok_button);
  }


  @Override
  public String getTransientFailureTitle(Context context) {
    // Same name-in-title pattern as getDialogTitle.
    return context.getString(
        R.string.upload_dialog_transient_failure_title,
        getApplicationName(context));
  }

  @Override
  public String getFatalFailureTitle(Context context) {
    return context.getString(
        R.string.upload_dialog_fatal_failure_title,
        getApplicationName(context));
  }

  @Override
  public String getDidntUploadMessage(Context context, UploadOperation uploadOperation) {
    // Same three-way selection as getCancelMessage: video first, then one item, then any other
    // count.
    if (uploadOperation.getType() == UploadOperation$Type.VIDEO) {
      return context.getString(R.string.upload_dialog_didnt_upload_video_message);
    } else if (uploadOperation.getMediaCount() == 1) {
      return context.getString(R.string.upload_dialog_didnt_upload_single_photo_message);
    } else {
      return context.getString(R.string.upload_dialog_didnt_upload_multi_photo_message);
    }
  }

  @Override
  public String getNetworkErrorRetryMessage(Context context, UploadOperation uploadOperation) {
    // Same three-way selection as getCancelMessage, with each branch passing a blank-line break as
    // its single format argument.
    if (uploadOperation.getType() == UploadOperation$Type.VIDEO) {
      return context.getString(R.string.upload_dialog_network_error_retry_video, "\n\n");
    } else if (uploadOperation.getMediaCount() == 1) {
      return context.getString(R.string.upload_dialog_network_error_retry_single_photo, "\n\n");
    } else {
      return context.getString(R.string.upload_dialog_network_error_retry_multi_photo, "\n\n");
    }
  }

  @Override
  public String getCantUploadToAlbumMessage(Context context) {
    return context.getString(R.string.upload_dialog_cant_upload_to_album);
  }

  @Override
  public String getCantFindAlbumPhotoMessage(Context context) {
    return context.getString(R.string.upload_dialog_cant_find_album_photo);
  }

  @Override
  public String getUnspecifiedErrorNoRetryMessage(Context context) {
    return context.getString(R.string.upload_dialog_unspecified_error_dont_retry);
  }

  @Override
  public String getUnspecifiedErrorRetryMessage(Context context) {
    return context.getString(R.string.upload_dialog_unspecified_error_may_retry);
  }

  @Override
  public String getLocalProcessingErrorMessage(Context context) {
    return context.getString(R.string.upload_dialog_local_processing_error_dont_retry);
  }

  @Override
  public String getPolicyViolationMessage(Context context) {
    return context.getString(R.string.upload_dialog_policy_violation_error_dont_retry);
  }

  @Override
  public String getNoDiskSpaceMessage(Context context) {
    return context.getString(R.string.upload_dialog_no_disk_space);
  }

  @Override
  public String getMissingMessage(Context context, UploadOperation uploadOperation) {
    // Chooses only by hasVideo, unlike the type-and-count checks elsewhere, so any operation for
    // which hasVideo is true gets the video text.
    return context.getString(
        uploadOperation.hasVideo() ?
            R.string.upload_dialog_missing_video :
            R.string.upload_dialog_missing_photo
    );
  }

  @Override
  public String getInterruptedTooManyTimesMessage(Context context) {
    // The blank-line break fills the resource's only format argument.
    return context.getString(R.string.upload_dialog_interrupted_too_many_times, "\n\n");
  }

  @Override
  public String getFailureMessage(Context context, UploadOperation uploadOperation) {
    // Same three-way selection as getCancelMessage, so a single-item video still gets the video
    // text.
    if (uploadOperation.getType() == UploadOperation$Type.VIDEO) {
      return context.getString(R.string.upload_dialog_failure_video_message);
    } else if (uploadOperation.getMediaCount() == 1) {
      return context.getString(R.string.upload_dialog_failure_photo_message);
    } else {
      return context.getString(R.string.upload_dialog_failure_multiphoto_message);
    }

  }

  @Override
  public String getTryAgainButtonText(Context context) {
    return context.getString(R.string.upload_dialog_try_again_button);
  }

  @Override
  public String getKeepTryingButtonText(Context context) {
    return context.getString(R.string.upload_dialog_keep_trying_button);
  }

  @Override
  public String getCloseButtonText(Context context) {
    return context.getString(R.string.upload_dialog_close_button);
  }

}
