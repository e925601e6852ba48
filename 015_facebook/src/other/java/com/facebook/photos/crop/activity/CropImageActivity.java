/*
 * Runs the crop screen in one of two modes chosen by the crop_fb_photo extra. For an existing
 * photo, the fragment fetches the image. A finished crop is then scaled to fractions and run
 * through the task manager, and the task's callback finishes the activity. For a local file,
 * LoadScaledPhotoTask decodes the image into the fragment. When a file result is requested, it
 * also builds a cropper that SaveCroppedPhotoTask later uses to write the crop and return its
 * path. Cancels and errors finish with RESULT_CANCELED.
 */
package com.facebook.photos.crop.activity;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsActivity;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ipc.profile.IProfilePicUpdateListener;
import com.facebook.photos.crop.CropImageFragment;
import com.facebook.photos.crop.CropImageFragment$OnCompleteListener;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.facebook.photos.upload.disk.UploadTempFileManager;
import com.facebook.ui.dialogs.ProgressDialogFragment;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.inject.Provider;

public class CropImageActivity extends FbFragmentActivity implements AnalyticsActivity, CropImageFragment$OnCompleteListener {
    static final Class<?> TAG = CropImageActivity.class;
    /**
     * When false, the source file is deleted once it has been decoded.
     */
    boolean preserveSourceImage = false;
    @Inject
    BitmapUtils bitmapUtils;
    CropImageFragment cropImageFragment;
    String sourceFbid;
    CropImageActivity$ScaledBitmap scaledBitmap;
    /**
     * A random id made per activity instance, used to key the temp file for the cropped output.
     */
    String sessionId;
    /**
     * Built after loading when a file result was requested, and used by SaveCroppedPhotoTask.
     */
    CropImageActivity$BitmapCropper bitmapCropper;
    @Inject
    Lazy<PhotosFuturesGenerator> photosFuturesGenerator;
    @Inject
    Lazy<TasksManager> tasksManager;
    DialogFragment progressDialog;
    @Inject
    Lazy<ErrorMessageGenerator> errorMessageGenerator;
    @Inject
    Lazy<ErrorDialogBuilder> errorDialogBuilder;
    @Inject
    Lazy<Toaster> toaster;
    @Inject
    Lazy<UploadTempFileManager> uploadTempFileManager;
    @Inject
    Provider<IProfilePicUpdateListener> profilePicUpdateListenerProvider;
    @Inject
    Lazy<WindowManager> windowManager;
    @Inject
    Lazy<FbErrorReporter> errorReporter;
    /**
     * Read from the extras only when an input path is given.
     */
    boolean returnFileResult = false;
    private boolean profilePicUi = false;
    private boolean cropFbPhoto = false;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        FbInjector.inject(CropImageActivity.class, this);
        this.sessionId = SafeUUIDGenerator.generate().toString();
        Bundle params = getIntent().getExtras();
        // Without extras there is nothing to crop, so the activity closes at once.
        if (params == null) {
            finish();
            return;
        }
        this.cropFbPhoto = params.getBoolean("crop_fb_photo", false);
        if (this.cropFbPhoto) {
            this.sourceFbid = params.getString("image_crop_src_fbid");
            // Existing-photo mode needs a source id; without one the activity closes.
            if (Strings.isNullOrEmpty(this.sourceFbid)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.new_crop_photo_layout);
        this.cropImageFragment = new CropImageFragment();
        // The fragment receives the same extras, so it sees the same mode flag and image URL.
        this.cropImageFragment.setArguments(params);
        this.cropImageFragment.setOnCompleteListener(this);
        g().a().a(R.id.fragment_container, this.cropImageFragment).b();
        String inputFilePath = params.getString("input_image_path_extra");
        this.profilePicUi = params.getBoolean("profile_pic_ui_extra");
        this.preserveSourceImage = params.getBoolean("preserve_source_image_extra");
        if (this.profilePicUi) {
            Dimension imageSize = this.bitmapUtils.getImageDimensions(inputFilePath);
            // Profile-picture mode rejects images under 180 pixels on either side before loading,
            // the same minimum the fragment uses.
            if (imageSize.width < 180 || imageSize.height < 180) {
                Toaster.showToast(this, R.string.profile_pic_min_size_error);
                setResult(0);
                finish();
                return;
            }
        }
        if (inputFilePath != null) {
            // Loading starts before returnFileResult is set. Its result is delivered later on the
            // UI thread, after this method returns.
            new CropImageActivity$LoadScaledPhotoTask(this, inputFilePath).executeWithContext(getApplicationContext(), new Void[0]);
            this.returnFileResult = params.getBoolean("file_result_extra", false);
        }
    }

    @Override
    protected void onPause() {
        // Only existing-photo mode runs work through the task manager, so only that mode cancels
        // on pause. A pending crop request is dropped when the screen pauses.
        if (this.cropFbPhoto) {
            this.tasksManager.get().cancelAll();
        }
        super.onPause();
    }

    @Override
    public void onCropComplete(Rect cropRect, Dimension imageSize) {
        if (this.cropFbPhoto) {
            uploadProfilePic(cropRect, imageSize);
        } else {
            new CropImageActivity$SaveCroppedPhotoTask(this, this.bitmapCropper, cropRect).executeWithContext(getApplicationContext(), new Void[0]);
        }
    }

    @Override
    public void onCropCancelled() {
        setResult(0);
        finish();
    }

    @Override
    public void onCropError(int errorCode) {
        Toaster ts = this.toaster.get();
        // Positive codes are used as string resource ids. The fragment sends -1, which selects the
        // generic error text.
        if (errorCode > 0) {
            ts.show(new ToastBuilder(errorCode));
        } else {
            ts.show(new ToastBuilder(R.string.profile_pic_update_error));
        }
        setResult(0);
        finish();
    }

    private void uploadProfilePic(Rect cropRectInt, Dimension scaledBitmapDimensions) {
        // Dismissed by the result callback in both outcomes.
        this.progressDialog = ProgressDialogFragment.newInstance(R.string.profile_pic_updating, true, false);
        this.progressDialog.show(getSupportFragmentManager(), "crop_profile_progress");
        RectF cropRect = new RectF(cropRectInt);
        // Scale the crop rectangle to fractions of the image size.
        Matrix matkOrignalImage = new Matrix();
        // For example, a crop of (100, 50, 500, 450) on a 1000x800 image becomes (0.1, 0.0625,
        // 0.5, 0.5625).
        matkOrignalImage.postScale(1.0f / scaledBitmapDimensions.width, 1.0f / scaledBitmapDimensions.height);
        matkOrignalImage.mapRect(cropRect);
        // Run under a fixed key. onPause can cancel it through cancelAll, and CropImageActivity$2
        // handles the outcome.
        this.tasksManager.get().runTask("singleCroppingTask", new CropImageActivity$1(this, cropRect), new CropImageActivity$2(this));
    }

    @Override
    public AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.CROP_IMAGE_ACTIVITY_NAME;
    }
}
