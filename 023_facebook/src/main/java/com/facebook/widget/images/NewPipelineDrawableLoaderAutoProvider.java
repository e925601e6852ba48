/*
 * Builds a NewPipelineDrawableLoader on each get() call from injector instances, including the
 * RemoteDrawableLoader it falls back to.
 */
package com.facebook.widget.images;

import com.facebook.common.executors.ForUiThread;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.Executor;

public final class NewPipelineDrawableLoaderAutoProvider
    extends AbstractProvider<NewPipelineDrawableLoader> {

  @Override
  public NewPipelineDrawableLoader get() {
    // The executor is looked up under the ForUiThread qualifier; the other five arguments are
    // resolved by type alone.
    return new NewPipelineDrawableLoader(
        getInstance(DrawableUtil.class),
        getInstance(Orchestrator.class),
        getInstance(ImageRequestBuilderFactory.class),
        getInstance(RemoteDrawableLoader.class),
        getInstanceWithAnnotation(Executor.class, ForUiThread.class),
        getInstance(DrawableFetchProvider.class));
  }
}
