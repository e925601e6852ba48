/*
 * Returns whatever VideoUploadResizingQuickExperiment.getInstance gives for this injector, rather
 * than making a new object.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoUploadResizingQuickExperimentAutoProvider
    extends AbstractProvider<VideoUploadResizingQuickExperiment> {
  @Override
  public VideoUploadResizingQuickExperiment get() {
    return VideoUploadResizingQuickExperiment.getInstance(this);
  }
}
