/*
 * Writes the chosen crop to a temp file in the background and returns that file's path to the
 * caller. The constructor shows a progress dialog at once. runInBackground gets an output path
 * from the upload temp file manager, keyed by the activity's tempFileKey, and runs the activity's
 * BitmapCropper into it. onCropFinished then dismisses the dialog, removes the source image unless
 * the caller asked to keep it, and finishes the activity. It finishes with RESULT_OK and the path
 * in image_crop_file_extra, or with RESULT_CANCELED.
 */
package com.facebook.photos.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;

import com.facebook.R;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.photos.upload.disk.NoDiskSpaceException;
import com.facebook.photos.upload.disk.TempFiles;
import com.facebook.photos.upload.disk.UploadTempFileManager;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.toaster.ToastBuilder;

import java.io.File;

import javax.annotation.Nullable;

class CropImageActivity$SaveCroppedPhotoTask extends FbAsyncTask<Void, Void, String> {
  /**
   * Built with the task, but only shown in the constructor; onCropFinished is the only place it is
   * dismissed.
   */
  private DialogFragment progressDialog = ProgressDialogFragment.newInstance(
      R.string.processing,
      true,
      false);
  private Rect cropRect;
  private CropImageActivity$BitmapCropper bitmapCropper;
  final CropImageActivity activity;

  CropImageActivity$SaveCroppedPhotoTask(CropImageActivity activity, CropImageActivity$BitmapCropper bitmapCropper, Rect cropRect) {
    this.activity = activity;
    this.progressDialog.show(activity.getSupportFragmentManager(), "crop_local_photo_progress");
    this.bitmapCropper = bitmapCropper;
    this.cropRect = cropRect;
  }

  @Override
  protected String runInBackground(Void... unused) {
    String path = acquireOutputPath();
    if (path == null) {
      // no storage
      return null;
    } else {
      // A null path means either no storage or a failed crop; onCropFinished treats both the same
      // way.
      return this.bitmapCropper.cropToFile(cropRect, path) ? path : null;
    }
  }

  @Override
  protected void onPostExecute(String path) {
    onCropFinished(path);
  }

  protected void onCropFinished(String savedCropFilePath) {
    progressDialog.dismiss();
    // The cropper has read the source now, so it goes unless the caller keeps it.
    if (!activity.preserveSourceImage) {
      // The source path is the one LoadScaledPhotoTask stored in scaledBitmap, so this needs that
      // task to have finished first.
      new File(activity.scaledBitmap.getPath()).delete();
    }
    if (savedCropFilePath == null) {
      activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_update_error));
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
    } else {
      Intent data = new Intent();
      data.putExtra("image_crop_file_extra", savedCropFilePath);
      activity.setResult(Activity.RESULT_OK, data);
      activity.finish();
    }
  }

  @Nullable
  private String acquireOutputPath() {
    UploadTempFileManager tempFileHandler = activity.uploadTempFileManager.get();
    // The same tempFileKey always maps to one file for the life of the activity, so a second save
    // overwrites the first rather than creating a new file.
    File file = tempFileHandler.findTempFile(activity.tempFileKey, "temp");
    String path = null;
    if (file == null) {
      // No temp file yet, so create one.
      TempFiles tempFiles;
      try {
        // The two size arguments are 5 MiB and 1 MiB; a null result or NoDiskSpaceException both
        // end with a null path.
        tempFiles = tempFileHandler.createTempFiles(activity.tempFileKey, 5 * 1024 * 1024, 1024 * 1024);
        path = tempFiles == null ? null : tempFiles.getFile().getPath();
      } catch (NoDiskSpaceException e) {
        // there's no space left on the disk
        path = null;
      }
    } else {
      path = file.getPath();
    }
    return path;
  }
}
