/*
 * Builds a LocalDrawableLoader on each get() call by resolving its four dependencies from the
 * injector.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class LocalDrawableLoaderAutoProvider extends AbstractProvider<LocalDrawableLoader> {

  @Override
  public LocalDrawableLoader get() {
    // The executor is resolved by type plus the DefaultExecutorService qualifier, matching the
    // annotation on the constructor parameter. The other three are resolved by type alone.
    return new LocalDrawableLoader(
        getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class),
        getInstance(ThumbnailMaker.class),
        getInstance(Resources.class),
        getInstance(DrawableFetchProvider.class));
  }
}
