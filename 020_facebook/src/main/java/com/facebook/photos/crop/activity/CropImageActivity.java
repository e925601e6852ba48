/*
 * Hosts a CropImageFragment and acts on the crop it reports, in one of two modes. For
 * crop_fb_photo, the crop is normalised to fractions and sent to the server as a profile picture
 * crop for a given fbid. Otherwise LoadScaledPhotoTask decodes a local image, fills in
 * scaledBitmap and, in file-result mode, bitmapCropper. SaveCroppedPhotoTask then uses both to
 * write the crop to a temp file. All outcomes end by setting a result and finishing, except a
 * sentry-block error, which shows a dialog and leaves the activity open.
 */
package com.facebook.photos.crop.activity;

import android.app.Activity;
import android.content.Context;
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
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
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
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Provider;

public class CropImageActivity extends FbFragmentActivity implements AnalyticsActivity, CropImageFragment$OnCompleteListener {

  /**
   * Used as the log tag by LoadScaledPhotoTask.
   */
  static final Class<?> TAG = CropImageActivity.class;
  @Inject BitmapUtils bitmapUtils;
  @Inject Lazy<PhotosFuturesGenerator> photosFuturesGenerator;
  @Inject Lazy<TasksManager> tasksManager;
  @Inject Lazy<ErrorMessageGenerator> errorMessageGenerator;
  @Inject Lazy<Toaster> toaster;
  @Inject Lazy<UploadTempFileManager> uploadTempFileManager;
  @Inject Provider<IProfilePicUpdateListener> profilePicUpdateListener;
  @Inject Lazy<WindowManager> windowManager;
  @Inject Lazy<FbErrorReporter> errorReporter;

  DialogFragment progressDialog;
  CropImageFragment cropFragment;
  /**
   * Read by LoadScaledPhotoTask when its result arrives, to decide whether to build a cropper and
   * whether the source can be deleted at once.
   */
  boolean fileResult = false;
  /**
   * A fresh UUID for each activity creation. SaveCroppedPhotoTask uses it to find or create its
   * output temp file.
   */
  String tempFileKey;
  String sourceFbid;
  private boolean profilePicUi = false;
  boolean preserveSourceImage = false;
  private boolean cropFbPhoto = false;
  /**
   * Both of these are null until LoadScaledPhotoTask delivers a decoded bitmap; bitmapCropper is
   * set only in file-result mode.
   */
  CropImageActivity$BitmapCropper bitmapCropper;
  CropImageActivity$ScaledBitmap scaledBitmap;

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Must run first, since every later step uses the injected fields.
    inject(CropImageActivity.class, this);
    tempFileKey = SafeUUIDGenerator.generateUuid().toString();

    Bundle extras = getIntent().getExtras();
    // With no extras there is nothing to crop, so the activity finishes without setting a result.
    if (extras == null) {
      finish();
      return;
    }

    cropFbPhoto = extras.getBoolean("crop_fb_photo", false);
    if (cropFbPhoto) {
      sourceFbid = extras.getString("image_crop_src_fbid");
      // A server-side crop cannot run without the source photo's fbid.
      if (Strings.isNullOrEmpty(sourceFbid)) {
        finish();
        return;
      }
    }
    setContentView(R.layout.new_crop_photo_layout);

    cropFragment = new CropImageFragment();
    cropFragment.setArguments(extras);
    cropFragment.setOnCompleteListener((CropImageFragment$OnCompleteListener) this);
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, cropFragment).commit();

    String imgPath = extras.getString("input_image_path_extra");
    profilePicUi = extras.getBoolean("profile_pic_ui_extra");
    preserveSourceImage = extras.getBoolean("preserve_source_image_extra");
    // Check the size of the selected photo for profile upload
    if (profilePicUi) {
      Dimension dimensions = bitmapUtils.getImageDimensions(imgPath);
      // Profile pictures must be at least 180 pixels on each side; smaller images are rejected
      // before any decoding starts.
      if (dimensions.width < 180 || dimensions.height < 180) {
        toaster.get().show(new ToastBuilder(R.string.profile_pic_min_size_error));
        setResult(RESULT_CANCELED);
        finish();
        return;
      }
    }

    if (imgPath != null) {
      // No load task is started when input_image_path_extra is missing; the fragment is still
      // shown.
      new CropImageActivity$LoadScaledPhotoTask(this, imgPath).executeWithContext(getApplicationContext());

      // This is assigned after the task starts. The task only reads it once its result is
      // delivered, after this method has returned.
      fileResult = extras.getBoolean("file_result_extra", false);
    }
  }

  @Override
  protected void onPause() {
    if (cropFbPhoto) {
      // This cancels the pending server crop, so leaving the screen abandons the upload.
      tasksManager.get().cancelAll();
    }
    super.onPause();
  }

  @Override
  public void onCropComplete(Rect cropRect, Dimension cropperImageSize) {
    if (cropFbPhoto) {
      startProfilePicUpload(cropRect, cropperImageSize);
    } else {
      // The local path writes the crop to a file through the cropper prepared by
      // LoadScaledPhotoTask.
      new CropImageActivity$SaveCroppedPhotoTask(this, bitmapCropper, cropRect).executeWithContext(getApplicationContext());
    }
  }

  @Override
  public void onCropCancelled() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void onCropError(int descriptionStringId) {
    Toaster toaster = this.toaster.get();
    // A positive value is treated as a string resource from the fragment; zero or less falls back
    // to the generic update error.
    if (descriptionStringId > 0) {
      toaster.show(new ToastBuilder(descriptionStringId));
    } else {
      toaster.show(new ToastBuilder(R.string.profile_pic_update_error));
    }
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  /**
   * cropRect is in the cropper image's coordinates. Scaling by the reciprocal of that size turns
   * it into fractions from 0 to 1. For example, (50,100)-(250,300) in a 500x800 image becomes
   * (0.1,0.125)-(0.5,0.375).
   */
  private void startProfilePicUpload(Rect cropRect, Dimension originalScreenshotSize) {
    progressDialog = ProgressDialogFragment.newInstance(R.string.profile_pic_updating, true, false);
    progressDialog.show(getSupportFragmentManager(), "crop_profile_progress");

    // Normalize the crop rectangle to fractions of the cropper image size.
    final RectF cropRectF = new RectF(cropRect);
    Matrix transform = new Matrix();
    transform.postScale(1.0f / originalScreenshotSize.width, 1.0f / originalScreenshotSize.height);
    transform.mapRect(cropRectF);

    // The call goes through TasksManager under a fixed key, so onPause can cancel it with
    // cancelAll.
    tasksManager.get().runTask("singleCroppingTask",
                       new Callable<ListenableFuture<OperationResult>>() {
                         @Override
                         public ListenableFuture<OperationResult> call() {
                           return photosFuturesGenerator.get().cropProfilePicture(sourceFbid, cropRectF);
                         }
                       },
                       new OperationResultFutureCallback() {
                         @Override
                         protected void onServiceException(ServiceException error) {
                           progressDialog.dismiss();
                           setResult(RESULT_CANCELED);
                           ErrorMessageGenerator errorGenerator = errorMessageGenerator.get();
                           // A sentry block shows a titled error dialog and does not finish the
                           // activity. Any other error shows a toast and finishes. The result is
                           // RESULT_CANCELED either way.
                           if (errorGenerator.isSentryBlock(error)) {
                             String message = errorGenerator.getErrorMessage(error, true, true);
                             ErrorDialogBuilder.forContext((Context) CropImageActivity.this)
                                 .setTitle(R.string.sentry_block_title)
                                 .setMessage(message)
                                 .setContext(CropImageActivity.this)
                                 .show();
                           } else {
                             toaster.get().show(new ToastBuilder(R.string.profile_pic_update_error));
                             finish();
                           }
                         }

                         @Override
                         protected void onSuccessfulResult(OperationResult result) {
                           // Listeners are notified before the dialog closes, and RESULT_OK
                           // carries no data in this mode.
                           profilePicUpdateListener.get().onProfilePicUpdated(getApplicationContext());
                           progressDialog.dismiss();
                           toaster.get().show(new ToastBuilder(R.string.profile_pic_update_success));
                           setResult(RESULT_OK);
                           finish();
                         }
                       });
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.CROP_IMAGE_ACTIVITY_NAME;
  }

  private static <T extends Context> void inject(Class<T> clazz, T object) {
    injectFields(clazz, object, object);
  }

  /**
   * Wires each injected field by hand from the injector. bitmapUtils is resolved eagerly; the
   * others are lazies or a provider, resolved on first get().
   */
  private static void injectFields(Class<?> clazz, Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);

    CropImageActivity cropImageActivity = (CropImageActivity) object;
    cropImageActivity.bitmapUtils = BitmapUtils.getInstance(fbInjector);
    cropImageActivity.photosFuturesGenerator = PhotosFuturesGenerator.getLazy(fbInjector);
    cropImageActivity.tasksManager = TasksManager.getLazy(fbInjector);
    cropImageActivity.errorMessageGenerator = ErrorMessageGenerator.getLazy(fbInjector);
    cropImageActivity.toaster = Toaster.getLazy(fbInjector);
    cropImageActivity.uploadTempFileManager = UploadTempFileManager.getLazy(fbInjector);
    cropImageActivity.profilePicUpdateListener = fbInjector.getProvider(IProfilePicUpdateListener.class);
    cropImageActivity.windowManager = WindowManagerMethodAutoProvider.getWindowManagerLazy(fbInjector);
    cropImageActivity.errorReporter = fbInjector.getLazy(FbErrorReporter.class);
  }
}
