/*
 * Makes a new VideoUploadNetworkCheckQuickExperiment on each get(); its constructor takes nothing.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoUploadNetworkCheckQuickExperimentAutoProvider
    extends AbstractProvider<VideoUploadNetworkCheckQuickExperiment> {
  @Override
  public VideoUploadNetworkCheckQuickExperiment get() {
    return new VideoUploadNetworkCheckQuickExperiment();
  }
}
