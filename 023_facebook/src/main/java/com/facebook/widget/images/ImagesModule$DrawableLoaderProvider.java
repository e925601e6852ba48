/*
 * Chooses which DrawableLoader the injector hands out by reading a boolean bound under
 * IsNewPipelineEnabledForDrawableLoader.
 */
package com.facebook.widget.images;

import android.annotation.SuppressLint;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForDrawableLoader;

import javax.inject.Inject;

@SuppressLint("ExplicitComplexProvider")
class ImagesModule$DrawableLoaderProvider extends AbstractProvider<DrawableLoader> {

  @Override
  public DrawableLoader get() {
    // Read anew on every get() call rather than cached here. True yields the
    // NewPipelineDrawableLoader instance and false the RemoteDrawableLoader instance.
    boolean newPipelineEnabled =
        getProviderWithAnnotation(Boolean.class, IsNewPipelineEnabledForDrawableLoader.class).get();
    if (newPipelineEnabled) {
      return getInstance(NewPipelineDrawableLoader.class);
    } else {
      return getInstance(RemoteDrawableLoader.class);
    }
  }

  @Inject
  public ImagesModule$DrawableLoaderProvider() {}
}
