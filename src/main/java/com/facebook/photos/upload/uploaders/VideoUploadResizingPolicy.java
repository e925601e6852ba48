package com.facebook.photos.upload.uploaders;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.photos.upload.abtest.VideoUploadResizingQuickExperiment;
import com.facebook.videocodec.policy.QeVideoResizingPolicy;

import javax.inject.Inject;

/**
 * How a video is resized before upload: the settings of the video upload resizing experiment.
 */
public class VideoUploadResizingPolicy extends QeVideoResizingPolicy {
  @Inject
  public VideoUploadResizingPolicy(
      QuickExperimentController controller, VideoUploadResizingQuickExperiment experiment) {
    super(controller, experiment);
  }
}
