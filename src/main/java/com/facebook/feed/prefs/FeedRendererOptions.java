package com.facebook.feed.prefs;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.ImageFetchOption;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Switches of the feed renderer: which attachment styles it draws and how it loads their images.
 * All are on in a normal build; a debug build may turn them off to isolate a renderer part.
 */
@Singleton
public class FeedRendererOptions {

  /**
   * Rebind a unit's view even when the unit and the screen rotation are unchanged.
   */
  public static boolean alwaysRebind = false;

  private static FeedRendererOptions sInstance;

  public boolean fetchImagesEnabled = true;
  public boolean prefetchingEnabled = true;
  public boolean warmingEnabled = true;
  public boolean enablePhotoGrid = true;
  public boolean albumsEnabled = true;
  public boolean fallbackAttachmentsEnabled = true;
  /** Where feed images may be fetched from; a debug build may keep them to the caches. */
  public ImageFetchOption imageFetchOption = ImageFetchOption.DEFAULT;

  @Inject
  public FeedRendererOptions() {
  }

  public static synchronized FeedRendererOptions getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new FeedRendererOptions();
    }
    return sInstance;
  }
}
