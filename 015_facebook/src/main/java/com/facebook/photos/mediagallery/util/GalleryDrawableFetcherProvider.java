/*
 * Assisted provider for GalleryDrawableFetcher. The caller supplies the listener and the optional
 * warmup helper, and the remaining dependencies come from the injector.
 */
package com.facebook.photos.mediagallery.util;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.images.RemoteDrawableLoader;
import com.google.common.base.Optional;

public class GalleryDrawableFetcherProvider extends AbstractAssistedProvider<GalleryDrawableFetcher>
{
  public GalleryDrawableFetcher get(GalleryDrawableFetcher$GalleryDrawableFetcherListener listener, Optional<WarmupImageHelper> warmupImageHelper)
  {
    // Each call builds a new fetcher, so callers never share a fetcher or its listener.
    return new GalleryDrawableFetcher(listener, warmupImageHelper, getInstance(RemoteDrawableLoader.class), getInstance(AndroidThreadUtil.class), getInstance(TasksManager.class), getInstance(MediaMetadataChooser.class));
  }
}
