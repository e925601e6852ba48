/*
 * Turns the result bundle of an image crop into a profile picture upload for the given viewer. A
 * missing bundle, or a bundle without the cropped file path, shows a failure toast and uploads
 * nothing. Otherwise it shows an "uploading" toast, builds a profile-pic upload operation with a
 * fresh UUID and hands it to the upload manager.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationFactory;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

import javax.inject.Inject;

public class ProfilePicUploadHandler {
  private final UploadOperationFactory uploadOperationFactory;
  private final UploadManager uploadManager;
  private final Context context;
  private final Toaster toaster;

  private static ProfilePicUploadHandler create(InjectorLike injector) {
    return new ProfilePicUploadHandler(
        injector.getInstance(Context.class),
        UploadOperationFactory.getInstance(injector),
        UploadManager.getInstance(injector),
        Toaster.getInstance(injector)
        );
  }

  /**
   * Builds a new handler on each call; getLazyInstance wraps this in a Lazy that caches one.
   */
  public static ProfilePicUploadHandler getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public ProfilePicUploadHandler(Context context, UploadOperationFactory uploadOperationFactory,
      UploadManager uploadManager, Toaster toaster) {
    this.context = context;
    this.uploadOperationFactory = uploadOperationFactory;
    this.uploadManager = uploadManager;
    this.toaster = toaster;
  }

  public final void handleCropResult(Bundle results, ViewerContext viewerContext) {
    // Loaded before the checks so that both failure branches share it; it is fetched even on
    // success.
    String errorMessage = context.getString(R.string.timeline_set_profilephoto_failed);
    if (results == null) {
      toaster.show(new ToastBuilder(errorMessage));
    } else {
      // The cast expects the value under "image_crop_file_extra" to be a String path. A missing
      // key yields null, which leads to the failure toast.
      String mediaFile = (String) results.get("image_crop_file_extra");
      if (mediaFile == null) {
        toaster.show(new ToastBuilder(errorMessage));
      } else {
        Toast.makeText(
            context, R.string.timeline_photo_uploading, Toast.LENGTH_SHORT).show();
        // Each upload gets a newly generated UUID string, so repeated crops become separate
        // operations.
        UploadOperation uploadOperation = uploadOperationFactory.createProfilePicUploadOperation(
            viewerContext, mediaFile, SafeUUIDGenerator.generateUuid().toString());
        uploadManager.startUpload(uploadOperation);
      }
    }
  }

  public static Lazy<ProfilePicUploadHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_ProfilePicUploadHandler__com_facebook_timeline_profilepiccoverphotoupload_ProfilePicUploadHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
