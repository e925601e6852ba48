/*
 * Every callback has an empty body and no state is kept. FbPipelineDraweeController's adapter
 * extends a BaseControllerListener from another package, not this one.
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/**
 * A {@link ControllerListener} that does nothing; subclasses override what they need.
 */
public class BaseControllerListener<INFO> implements ControllerListener<INFO> {

  @Override
  public void onSubmit(String id, Object callerContext) {
  }

  @Override
  public void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable) {
  }

  @Override
  public void onIntermediateImageSet(String id, @Nullable INFO imageInfo) {
  }

  @Override
  public void onIntermediateImageFailed(String id, Throwable throwable) {
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
  }

  @Override
  public void onRelease(String id) {
  }
}
