/*
 * Builds an ImageCacheReader on each get() call from the injector's Resources and lazy handles to
 * the request builder factory and the orchestrator.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractProvider;

public final class ImageCacheReaderAutoProvider extends AbstractProvider<ImageCacheReader> {

  @Override
  public ImageCacheReader get() {
    // The pipeline dependencies are lazy and resolved on first use.
    return new ImageCacheReader(
        getInstance(Resources.class),
        getLazy(ImageRequestBuilderFactory.class),
        getLazy(Orchestrator.class));
  }
}
