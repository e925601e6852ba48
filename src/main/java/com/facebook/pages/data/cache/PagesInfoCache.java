package com.facebook.pages.data.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.pages.PageInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * In-memory cache of the pages the viewer admins, by page id.
 */
@Singleton
public class PagesInfoCache {
  private static volatile PagesInfoCache instance;

  private final Map<String, PageInfo> pagesById = new ConcurrentHashMap<String, PageInfo>();

  @Inject
  public PagesInfoCache() {
  }

  public static PagesInfoCache getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (PagesInfoCache.class) {
        if (instance == null) {
          instance = new PagesInfoCache();
        }
      }
    }
    return instance;
  }

  /**
   * The cached page, or null when the page is not cached (or the id is null).
   */
  @Nullable
  public PageInfo get(@Nullable String pageId) {
    return pageId == null ? null : pagesById.get(pageId);
  }
}
