package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;
import com.facebook.ui.images.cache.ImageCache;

public final class ImageCacheReaderAutoProvider extends AbstractProvider<ImageCacheReader> {

  @Override
  public ImageCacheReader get() {
    // The flag is fetched as a plain value, so it stays fixed for the reader's lifetime. The other
    // pipeline dependencies are lazy and resolved on first use.
    return new ImageCacheReader(
        getLazy(ImageCache.class),
        getInstance(Resources.class),
        getLazy(ImageRequestBuilderFactory.class),
        getLazy(Orchestrator.class),
        getInstanceWithAnnotation(Boolean.class, IsNewPipelineEnabledForUrlImage.class));
  }
}
