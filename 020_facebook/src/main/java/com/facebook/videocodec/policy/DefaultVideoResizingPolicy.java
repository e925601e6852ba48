/*
 * Resizing policy that always returns the experiment's fixed default config; getInstance builds a
 * new instance on every call and does not use the injector.
 */
package com.facebook.videocodec.policy;

import com.facebook.inject.InjectorLike;
import com.facebook.videocodec.qe.VideoResizeExperiment;

import javax.inject.Inject;

public class DefaultVideoResizingPolicy extends AbstractVideoResizingPolicy {

  @Override
  protected VideoResizeExperiment.Config getConfig() {
    return VideoResizeExperiment.DEFAULT_CONFIG;
  }

  private static DefaultVideoResizingPolicy createInstance(InjectorLike injector) {
    return new DefaultVideoResizingPolicy();
  }

  public static DefaultVideoResizingPolicy getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject DefaultVideoResizingPolicy() {
  }
}
