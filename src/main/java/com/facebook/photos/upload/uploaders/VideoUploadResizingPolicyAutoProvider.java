/*
 * Builds the video resizing policy from the experiment controller and the video upload resizing
 * experiment.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.abtest.VideoUploadResizingQuickExperiment;

public final class VideoUploadResizingPolicyAutoProvider
    extends AbstractProvider<VideoUploadResizingPolicy> {
  @Override
  public VideoUploadResizingPolicy get() {
    // The experiment comes from its own getInstance with this provider as the injector, not from
    // getInstance(Class).
    return new VideoUploadResizingPolicy(
        getInstance(QuickExperimentController.class),
        VideoUploadResizingQuickExperiment.getInstance(this));
  }
}
