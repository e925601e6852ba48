package com.facebook.caspian.ui.standardheader;

import android.graphics.drawable.Animatable;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

/**
 * Passes image events on to the view's listener and, once the first image
 * has been set or has failed, switches to the fallback image if it is not
 * loaded yet.
 */
public class StandardProfileImageView$StandardProfilePhotoControllerListener extends BaseControllerListener {
  public StandardProfileImageView$StandardProfilePhotoControllerListener(StandardProfileImageView view) {
    this.view = view;
  }

  @Override
  public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
    notifyImageSet(id, (ImageInfo) imageInfo, anim);
  }

  @Override
  public final void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
    notifyIntermediateImageSet(id, (ImageInfo) imageInfo);
  }

  @Override
  public final void onSubmit(String id, Object throwable) {
    // The view's listener is optional, so every forward checks it for null first.
    if (view.controllerListener != null) {
        view.controllerListener.onSubmit(id, throwable);
    }
  }

  private void notifyImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
    if (view.controllerListener != null) {
        view.controllerListener.onFinalImageSet(id, imageInfo, anim);
    }
    // The fallback is requested only while no fallback params exist. Once built they are cleared
    // only when the next model is bound, so the controller is rebuilt with the fallback at most
    // once a model.
    if (view.fallbackImageParams == null) {
      refreshFallbackImage();
    }
  }

  private void notifyIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
    if (view.controllerListener != null) {
        view.controllerListener.onIntermediateImageSet(id, imageInfo);
    }
  }

  @Override
  public final void onIntermediateImageFailed(String id, Throwable throwable) {
    if (view.controllerListener != null) {
        view.controllerListener.onIntermediateImageFailed(id, throwable);
    }
  }

  @Override
  public final void onFailure(String id, Throwable throwable) {
    if (view.controllerListener != null) {
        view.controllerListener.onFailure(id, throwable);
    }
    // A failure takes the same path as a success, so a broken primary image still gets the
    // fallback.
    if (view.fallbackImageParams == null) {
      refreshFallbackImage();
    }
  }

  private void refreshFallbackImage() {
    view.createFallbackParams();
    // With no fallback URI no params are built and the controller is left alone.
    if (view.fallbackImageParams != null) {
      view.updateController();
    }
  }

  final StandardProfileImageView view;
}
