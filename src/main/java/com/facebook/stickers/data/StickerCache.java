/*
 * Holds stickers in memory by id, in one shared instance made on the first getInstance call.
 * addStickers fills the map and getSticker or getStickers read it; each of these locks the
 * instance, so threads never touch the map at once.
 */
package com.facebook.stickers.data;

import com.google.common.collect.ImmutableList;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.stickers.model.Sticker;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stickers the app has loaded this session, by id.
 */
@Singleton
public class StickerCache {
  private static StickerCache instance;

  private final Map<String, Sticker> stickersById = new HashMap<String, Sticker>();

  @Inject
  public StickerCache() {
  }

  /**
   * The injector is never consulted, so a null injector still gets the shared cache; the class
   * lock makes racing first calls share one instance.
   */
  public static StickerCache getInstance(@Nullable InjectorLike injector) {
    synchronized (StickerCache.class) {
      if (instance == null) {
        instance = new StickerCache();
      }
    }
    return instance;
  }

  public static Lazy<StickerCache> getLazy(final InjectorLike injector) {
    return new Lazy<StickerCache>() {
      @Override
      public StickerCache get() {
        return getInstance(injector);
      }
    };
  }

  @Nullable
  public synchronized Sticker getSticker(@Nullable String stickerId) {
    // A null id returns null without reaching the map.
    return stickerId == null ? null : stickersById.get(stickerId);
  }

  public synchronized void addStickers(Collection<Sticker> stickers) {
    for (Sticker sticker : stickers) {
      // Stickers without an id are skipped; a repeated id replaces the earlier entry.
      if (sticker.getId() != null) {
        stickersById.put(sticker.getId(), sticker);
      }
    }
  }

  /** The stickers loaded so far, in no particular order. */
  public synchronized ImmutableList<Sticker> getStickers() {
    return ImmutableList.copyOf(stickersById.values());
  }
}
