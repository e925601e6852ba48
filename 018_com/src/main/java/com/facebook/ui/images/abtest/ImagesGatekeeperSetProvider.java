/*
 * Supplies a fixed, immutable set of two gatekeeper names to whatever reads a
 * GatekeeperSetProvider. getInstance goes through create, which builds a fresh provider on each
 * call.
 */
package com.facebook.ui.images.abtest;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Provides the set of gatekeepers used by the images code.
 */
public class ImagesGatekeeperSetProvider implements GatekeeperSetProvider {
  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "log_wasteful_image_loads",
        "android_new_pipeline_url_image"
    );
  }
  /**
   * The injector is ignored, and the provider holds no state, so every call returns an equivalent
   * new instance.
   */
  private static ImagesGatekeeperSetProvider create(InjectorLike injector) {
    return new ImagesGatekeeperSetProvider();
  }
  @Inject
  public ImagesGatekeeperSetProvider() {
  }
  public static ImagesGatekeeperSetProvider getInstance(InjectorLike injector) {
    return create(injector);
  }
}
