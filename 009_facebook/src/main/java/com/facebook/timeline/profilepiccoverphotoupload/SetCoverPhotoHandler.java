/*
 * Starts a cover photo upload from a local file and notifies a listener. setCoverPhoto shows an
 * "uploading" toast and wraps the file path as a JPEG photo item. It then creates a cover-photo
 * upload operation for the target id and focus point with a fresh UUID, starts it through the
 * upload manager and calls the listener.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import android.content.Context;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationFactory;

import javax.inject.Inject;

public class SetCoverPhotoHandler {
  private final Context context;
  private final UploadOperationFactory uploadOperationFactory;
  private final UploadManager uploadManager;

  private static SetCoverPhotoHandler create(InjectorLike injector) {
    return new SetCoverPhotoHandler(
        injector.getInstance(Context.class),
        UploadOperationFactory.getInstance(injector),
        UploadManager.getInstance(injector));
  }

  public static SetCoverPhotoHandler getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public SetCoverPhotoHandler(Context context, UploadOperationFactory uploadOperationFactory,
      UploadManager uploadManager) {
    this.context = context;
    this.uploadOperationFactory = uploadOperationFactory;
    this.uploadManager = uploadManager;
  }

  /**
   * The parameter named context is the ViewerContext passed to the operation factory. The Android
   * Context used for the toast is the field, reached as this.context.
   */
  public final void setCoverPhoto(
      SetCoverPhotoParams params, final SetCoverPhotoHandler$OnCoverPhotoSetListener listener,
      ViewerContext context) {
    Toast.makeText(
        this.context, R.string.timeline_photo_uploading,
        Toast.LENGTH_SHORT).show();
    // The MIME type is always set to image/jpeg, whatever file the path names.
    PhotoItem photoItem = new MediaItemFactory.PhotoItemBuilder()
        .setFilePath(params.getFilePath())
        .setMimeType("image/jpeg")
        .build();
    UploadOperation uploadOperation = uploadOperationFactory.createCoverPhotoUploadOperation(
        context, photoItem, params.getTargetId(),
        params.getFocusPoint(), SafeUUIDGenerator.generateUuid().toString());
    uploadManager.startUpload(uploadOperation);
    // Runs right after startUpload returns, so the listener hears that the upload was submitted.
    // Nothing here waits for the upload to finish or reports its outcome.
    listener.onCoverPhotoSet();
  }

  public static Lazy<SetCoverPhotoHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_SetCoverPhotoHandler__com_facebook_timeline_profilepiccoverphotoupload_SetCoverPhotoHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
