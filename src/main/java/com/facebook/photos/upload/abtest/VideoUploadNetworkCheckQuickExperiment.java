/*
 * Maps the group's "enabled" parameter to a one-field config that is off by default.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether video uploads check the network first. Off unless the group's "enabled" says otherwise.
 */
@Singleton
public class VideoUploadNetworkCheckQuickExperiment
    implements QuickExperiment<VideoUploadNetworkCheckQuickExperiment$Config> {
  @Inject
  public VideoUploadNetworkCheckQuickExperiment() {
  }

  @Override
  public VideoUploadNetworkCheckQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // A group that sets no "enabled" key gets false, so the network check stays off.
    return new VideoUploadNetworkCheckQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
