/*
 * Builds an ImagePrefetcher on each get() call from handles to the request builder factory, the
 * orchestrator and Resources, passed in that order.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractProvider;

public final class ImagePrefetcherAutoProvider extends AbstractProvider<ImagePrefetcher> {

  @Override
  public ImagePrefetcher get() {
    // The dependencies are lazy.
    return new ImagePrefetcher(
        getLazy(ImageRequestBuilderFactory.class),
        getLazy(Orchestrator.class),
        getLazy(Resources.class));
  }
}
