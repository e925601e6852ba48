/*
 * Writes the chosen crop of the local bitmap to a temp file off the UI thread and hands its path
 * back to whoever started the activity. The constructor shows a processing dialog. runInBackground
 * finds a temp path and has the cropper write to it. onPhotoSaved closes the dialog and finishes
 * the activity with either the path or a cancel.
 */
package com.facebook.photos.crop.activity;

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
     * Created with the task; the constructor shows it and onPhotoSaved dismisses it.
     */
    private DialogFragment progressDialog = ProgressDialogFragment.newInstance(R.string.processing, true, false);
    private CropImageActivity$BitmapCropper bitmapCropper;
    private Rect cropRect;
    final CropImageActivity activity;

    protected void onPostExecute(Object result) {
        onPhotoSaved((String) result);
    }

    CropImageActivity$SaveCroppedPhotoTask(CropImageActivity activity, CropImageActivity$BitmapCropper bitmapCropper, Rect cropRect) {
        this.activity = activity;
        this.progressDialog.show(this.activity.getSupportFragmentManager(), "crop_local_photo_progress");
        this.bitmapCropper = bitmapCropper;
        this.cropRect = cropRect;
    }

    @Override
    protected String runInBackground(Void[] params) {
        String path = createTempFilePath();
        // A missing temp path and a failed crop write both yield null, so onPhotoSaved reports one
        // error for either case.
        if (path == null || !this.bitmapCropper.cropToFile(this.cropRect, path)) {
            return null;
        }
        return path;
    }

    protected void onPhotoSaved(String path) {
        this.progressDialog.dismiss();
        if (path == null) {
            this.activity.toaster.get().show(new ToastBuilder(R.string.profile_pic_update_error));
            // 0 is RESULT_CANCELED, and the caller gets no path.
            this.activity.setResult(0);
            this.activity.finish();
            return;
        }
        Intent result = new Intent();
        // -1 is RESULT_OK, and the caller reads the cropped file path from this extra.
        result.putExtra("image_crop_file_extra", path);
        this.activity.setResult(-1, result);
        this.activity.finish();
    }

    // Reuses this session's temp file if there is one, else creates new temp files.
    @Nullable
    private String createTempFilePath() {
        String path;
        UploadTempFileManager tempFileManager = this.activity.uploadTempFileManager.get();
        File tempFile = tempFileManager.getTempFile(this.activity.sessionId, "temp");
        if (tempFile != null) {
            path = tempFile.getPath();
        } else {
            try {
                // A null result and NoDiskSpaceException both leave the path null, which
                // runInBackground returns as a failure.
                TempFiles tempFiles = tempFileManager.createTempFiles(this.activity.sessionId, 5242880, 1048576);
                if (tempFiles != null) {
                    path = tempFiles.getFile().getPath();
                } else {
                    path = null;
                }
            } catch (NoDiskSpaceException e) {
                path = null;
            }
        }
        return path;
    }
}
