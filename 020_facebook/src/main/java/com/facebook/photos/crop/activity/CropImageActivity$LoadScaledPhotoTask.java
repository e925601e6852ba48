package com.facebook.photos.crop.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.bitmaps.BitmapException;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.debug.log.BLog;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.toaster.ToastBuilder;

import java.io.File;

/**
 * Decodes the input photo, scaled to the screen, in the background and hands it to the fragment.
 * The source file is then deleted unless preserve_source_image_extra is set or the file-result
 * cropper still reads it. The progress dialog stays up from construction until the result arrives.
 */
class CropImageActivity$LoadScaledPhotoTask extends FbAsyncTask<Void, Void, Bitmap> {
  private DialogFragment progressDialog;
  private String path;
  private int rotation;
  final CropImageActivity activity;

  CropImageActivity$LoadScaledPhotoTask(CropImageActivity activity, String path) {
    this.activity = activity;
    this.path = path;
    int storedRotation = activity.bitmapUtils.getRotationFromFile(this.path);
    // Only a positive stored rotation is kept. Zero or negative values leave rotation at 0.
    if (storedRotation > 0) {
      this.rotation = storedRotation;
    }
    progressDialog = ProgressDialogFragment.newInstance(R.string.generic_loading, true, false);
    progressDialog.show(activity.getSupportFragmentManager(), "load_scaled_photo_progress");
  }

  @Override
  protected Bitmap runInBackground(Void... dummy) {
    final Display display = activity.windowManager.get().getDefaultDisplay();
    Bitmap bitmap = null;
    try {
      // For 90 and 270 degrees, the display width and height are passed in swapped order, so the
      // bounds match the image once it is rotated.
      bitmap = activity.bitmapUtils.decodeScaledBitmap(
          path,
          isRotated() ? display.getHeight() : display.getWidth(),
          isRotated() ? display.getWidth() : display.getHeight());
    } catch (BitmapException e) {
      // If we cannot decode the file then do not show the file, but still let the app load.
      BLog.error(CropImageActivity.TAG, "cannot decode file=" + path, e);
    }

    return bitmap;
  }

  private boolean isRotated() {
    // True for 90 and 270, false for 0 and 180.
    return this.rotation % 180 != 0;
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    showScaledPhoto(result);
  }

  protected void showScaledPhoto(Bitmap result) {
    progressDialog.dismiss();
    // A null result covers the decode failure logged in runInBackground. It ends the activity with
    // RESULT_CANCELED.
    if (result == null) {
      activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_load_error));
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
      return;
    }
    CropImageActivity$ScaledBitmap scaledBitmap = new CropImageActivity$ScaledBitmap(path, result, rotation, activity.bitmapUtils);
    activity.scaledBitmap = scaledBitmap;
    activity.cropFragment.setCropDrawableWithOrientation(new BitmapDrawable(activity.getResources(), scaledBitmap.getBitmap()), scaledBitmap.getRotation(), scaledBitmap.getScale());

    // The cropper exists only in file-result mode; onCrop hands this field to the save task.
    if (activity.fileResult) {
      activity.bitmapCropper = new CropImageActivity$BitmapCropper(scaledBitmap, activity.bitmapUtils, activity.errorReporter.get());
    }

    // Deletion happens after decoding. Whether it succeeds is not checked. In file-result mode the
    // cropper still reads the source, so the save task deletes it once the crop has run.
    if (!activity.preserveSourceImage && !activity.fileResult) {
      // Don't keep the temp file around.
      File temp = new File(path);
      temp.delete();
    }

    Toast.makeText(activity, R.string.crop_picture_hint, Toast.LENGTH_LONG).show();
  }
}
