package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * Told what a drawee controller does with its image; {@code id} names the controller and
 * {@code imageInfo} describes the image set.
 */
public interface ControllerListener<INFO> {

  void onSubmit(String id, Object callerContext);

  void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable);

  void onIntermediateImageSet(String id, @Nullable INFO imageInfo);

  void onIntermediateImageFailed(String id, Throwable throwable);

  void onFailure(String id, Throwable throwable);

  void onRelease(String id);
}
