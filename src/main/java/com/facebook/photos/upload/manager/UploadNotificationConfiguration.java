package com.facebook.photos.upload.manager;

import android.content.Context;

import com.facebook.photos.upload.operation.UploadOperation;

/**
 * Texts and icons of the upload notifications; an app may bind its own in place of the default.
 */
public interface UploadNotificationConfiguration {
  String getStartText(Context context);

  int getProgressIcon();

  String getTitle(Context context, UploadOperation uploadOperation);

  /**
   * @param processing for a video, whether the server is still processing it
   */
  String getTitle(Context context, UploadOperation uploadOperation, Boolean processing);

  String getWillRetryText(Context context);

  String getCompleteTitle(Context context);

  int getCompleteIcon();

  String getCompleteText(Context context, UploadOperation uploadOperation);

  String getFailedTitle(Context context);

  String getTapToCancelText(Context context);

  String getTapForOptionsText(Context context);

  /**
   * @param done items uploaded so far
   * @param total items in the upload
   */
  String getProgressText(Context context, int done, int total);
}
