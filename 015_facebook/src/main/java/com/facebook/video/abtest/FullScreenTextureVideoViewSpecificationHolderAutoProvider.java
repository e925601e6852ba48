/*
 * Creates a fresh FullScreenTextureVideoViewSpecificationHolder on each get. get forwards to
 * createInstance, which invokes the no-argument constructor directly instead of resolving the
 * holder through the injector.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class FullScreenTextureVideoViewSpecificationHolderAutoProvider extends AbstractProvider<FullScreenTextureVideoViewSpecificationHolder> {
  @Override
  public FullScreenTextureVideoViewSpecificationHolder get() {
    return createInstance();
  }

  public FullScreenTextureVideoViewSpecificationHolder createInstance() {
    return new FullScreenTextureVideoViewSpecificationHolder();
  }
}
