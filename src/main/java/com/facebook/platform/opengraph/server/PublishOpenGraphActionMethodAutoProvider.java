/*
 * Makes a new PublishOpenGraphActionMethod on every get or create call; it needs no dependencies,
 * so the injector is not consulted.
 */
package com.facebook.platform.opengraph.server;

import com.facebook.inject.AbstractProvider;

public final class PublishOpenGraphActionMethodAutoProvider extends AbstractProvider<PublishOpenGraphActionMethod> {
  @Override
  public PublishOpenGraphActionMethod get() {
    return create();
  }

  public PublishOpenGraphActionMethod create() {
    return new PublishOpenGraphActionMethod();
  }
}
