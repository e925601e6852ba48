package com.facebook.drawablehierarchy.controller;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.imagepipeline.common.ImageInfo;

import javax.annotation.Nullable;

/**
 * Told what a drawable hierarchy controller does with its images; {@code id} names the
 * controller. Index 0 is the full image, higher indices lower-resolution ones.
 */
public interface ControllerListener {

  void onSubmit(String id, AnalyticsTagContext analyticsTagContext);

  void onIntermediateSubmit(String id, int index);

  void onIntermediateImageSet(String id, int index, @Nullable ImageInfo imageInfo);

  void onFinalImageSet(String id, @Nullable ImageInfo imageInfo);

  void onIntermediateImageFailed(String id, int index, Throwable throwable);

  void onFailure(String id, Throwable throwable);

  void onRelease(String id);
}
