package com.facebook.widget.images;

import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;
import com.facebook.ui.images.fetch.FetchImageExecutor;

public final class ImagePrefetcherAutoProvider extends AbstractProvider<ImagePrefetcher> {

  @Override
  public ImagePrefetcher get() {
    // Passes a provider, not a value, for the pipeline flag, so each prefetch sees the current
    // value. The other dependencies are lazy.
    return new ImagePrefetcher(
        getProviderWithAnnotation(Boolean.class, IsNewPipelineEnabledForUrlImage.class),
        getLazy(FetchImageExecutor.class),
        getLazy(ImageRequestBuilderFactory.class),
        getLazy(Orchestrator.class));
  }
}
