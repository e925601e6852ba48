/*
 * Supplies the ImageRequestBuilderFactory by calling getInstance with this provider itself as the
 * argument.
 */
package com.facebook.imagepipeline.request;

import com.facebook.inject.AbstractProvider;

public final class ImageRequestBuilderFactoryAutoProvider extends AbstractProvider<ImageRequestBuilderFactory> {
  @Override
  public ImageRequestBuilderFactory get() {
    return ImageRequestBuilderFactory.getInstance(this);
  }
}
