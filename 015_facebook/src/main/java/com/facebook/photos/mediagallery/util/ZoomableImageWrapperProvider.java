/*
 * Assisted provider for ZoomableImageWrapper. The caller supplies the image view and optional
 * warmup helper, while resources, the thread utility and the fetcher provider come from the
 * injector. Each call makes a new wrapper.
 */
package com.facebook.photos.mediagallery.util;

import android.content.res.Resources;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Optional;

public class ZoomableImageWrapperProvider extends AbstractAssistedProvider<ZoomableImageWrapper>
{
  public ZoomableImageWrapper get(ZoomableImageView imageView, Optional<WarmupImageHelper> warmupImageHelper)
  {
    return new ZoomableImageWrapper(imageView, warmupImageHelper, getInstance(Resources.class), getInstance(AndroidThreadUtil.class), getInstance(GalleryDrawableFetcherProvider.class));
  }
}
