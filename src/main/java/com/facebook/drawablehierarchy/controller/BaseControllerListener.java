/*
 * Every callback of the listener interface has an empty body here, so one shared instance can
 * stand for "no listener", and a subclass overrides only the events it handles.
 */
package com.facebook.drawablehierarchy.controller;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.imagepipeline.common.ImageInfo;

import javax.annotation.Nullable;

/**
 * A {@link ControllerListener} that does nothing; subclasses override what they need.
 */
public class BaseControllerListener implements ControllerListener {

  /**
   * Holds no state, so any number of controllers may share this one instance.
   */
  public static final ControllerListener NO_OP_LISTENER = new BaseControllerListener();

  @Override
  public void onSubmit(String id, AnalyticsTagContext analyticsTagContext) {
  }

  @Override
  public void onIntermediateSubmit(String id, int index) {
  }

  /**
   * imageInfo may be null, so an override must check it before use.
   */
  @Override
  public void onIntermediateImageSet(String id, int index, @Nullable ImageInfo imageInfo) {
  }

  @Override
  public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo) {
  }

  @Override
  public void onIntermediateImageFailed(String id, int index, Throwable throwable) {
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
  }

  @Override
  public void onRelease(String id) {
  }
}
