/*
 * Decodes the chosen local image off the UI thread at screen size and feeds it to the crop
 * fragment. The constructor reads the image's rotation and shows a loading dialog. runInBackground
 * decodes a bitmap bounded by the display, swapping the bounds for sideways images. onPostExecute
 * passes the result to onPhotoLoaded, which either fails the activity or installs the image and
 * prepares local cropping.
 */
package com.facebook.photos.crop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.bitmaps.BitmapException;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.debug.log.BLog;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.toaster.ToastBuilder;

import java.io.File;

class CropImageActivity$LoadScaledPhotoTask extends FbAsyncTask<Void, Void, Bitmap> {
    private DialogFragment progressDialog;
    final CropImageActivity activity;
    private String imagePath = null;
    /**
     * Only positive orientations are stored, so zero or negative values leave 0.
     */
    private int rotationDegrees = 0;

    @Override
    protected void onPostExecute(Bitmap result) {
        onPhotoLoaded(result);
    }

    CropImageActivity$LoadScaledPhotoTask(CropImageActivity activity, String inputImagePath) {
        this.activity = activity;
        this.imagePath = inputImagePath;
        int degree = this.activity.bitmapUtils.getImageOrientation(this.imagePath);
        if (degree > 0) {
            this.rotationDegrees = degree;
        }
        this.progressDialog = ProgressDialogFragment.newInstance(R.string.generic_loading, true, false);
        // Shown as soon as the task is built; onPhotoLoaded dismisses it on both outcomes.
        this.progressDialog.show(this.activity.getSupportFragmentManager(), "load_scaled_photo_progress");
    }

    @Override
    protected Bitmap runInBackground(Void[] params) {
        int maxWidth;
        int maxHeight;
        Display display = ((WindowManager) this.activity.windowManager.get()).getDefaultDisplay();
        try {
            CropImageActivity cropImageActivity = this.activity;
            String path = this.imagePath;
            // For 90 or 270 degrees the bounds swap. On a 1080x1920 display, a sideways image is
            // decoded within 1920 wide by 1080 high, which fits the screen once it is shown
            // rotated.
            if (isRotatedSideways()) {
                maxWidth = display.getHeight();
            } else {
                maxWidth = display.getWidth();
            }
            if (isRotatedSideways()) {
                maxHeight = display.getWidth();
            } else {
                maxHeight = display.getHeight();
            }
            return cropImageActivity.bitmapUtils.decodeScaledBitmap(path, maxWidth, maxHeight);
        } catch (BitmapException ex) {
            BLog.error(CropImageActivity.TAG, "cannot decode file=" + this.imagePath, ex);
            return null;
        }
    }

    private boolean isRotatedSideways() {
        // True for 90 and 270, false for 0 and 180.
        return this.rotationDegrees % 180 != 0;
    }

    protected void onPhotoLoaded(Bitmap bitmap) {
        this.progressDialog.dismiss();
        if (bitmap == null) {
            this.activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_load_error));
            // 0 is RESULT_CANCELED.
            this.activity.setResult(0);
            this.activity.finish();
            return;
        }
        this.activity.scaledBitmap = new CropImageActivity$ScaledBitmap(this.imagePath, bitmap, this.rotationDegrees, this.activity.bitmapUtils);
        // The scale factor goes in as the fragment's density, so the fragment's minimum resolution
        // becomes 180 times this factor.
        this.activity.cropImageFragment.setCropDrawableWithOrientation(new BitmapDrawable(this.activity.getResources(), this.activity.scaledBitmap.getBitmap()), this.activity.scaledBitmap.getOrientation(), this.activity.scaledBitmap.getScaleFactor());
        // onActivityCreate sets returnFileResult after starting this task, but this code runs
        // later on the UI thread, so the flag is already set when it is read here.
        if (this.activity.returnFileResult) {
            this.activity.bitmapCropper = new CropImageActivity$BitmapCropper(this.activity.scaledBitmap, this.activity.bitmapUtils, this.activity.errorReporter.get());
        }
        if (!this.activity.preserveSourceImage) {
            // The source file is deleted after decoding unless the caller asked to keep it.
            new File(this.imagePath).delete();
        }
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity, R.string.crop_picture_hint, 1).show();
    }
}
