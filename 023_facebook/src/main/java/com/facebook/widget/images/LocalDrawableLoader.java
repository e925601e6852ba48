/*
 * Singleton DrawableLoader whose constructor stores four injected collaborators in final fields: a
 * listening executor bound under DefaultExecutorService, a ThumbnailMaker, Resources and the
 * DrawableFetchProvider.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.executors.DefaultExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public class LocalDrawableLoader implements DrawableLoader {
  private final ListeningExecutorService executor;
  private final ThumbnailMaker thumbnailMaker;
  private final Resources resources;
  private final DrawableFetchProvider drawableFetchProvider;

  @Inject
  public LocalDrawableLoader(
      @DefaultExecutorService ListeningExecutorService executor,
      ThumbnailMaker thumbnailMaker,
      Resources resources,
      DrawableFetchProvider drawableFetchProvider) {
    this.executor = executor;
    this.thumbnailMaker = thumbnailMaker;
    this.resources = resources;
    this.drawableFetchProvider = drawableFetchProvider;
  }
}
