package com.facebook.stickers.popup;

import com.facebook.common.loader.FbLoader;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;

import javax.annotation.Nullable;

/**
 * Loads the stickers that a sticker popup offers: the stickers the app holds (StickerCache). The
 * store is in memory, so a load answers at once, on the calling thread. The last answer is kept
 * and given again until a load asks for a refresh.
 */
public class StickerPopupMetadataLoader
    implements FbLoader<StickerPopupMetadataLoader.Params, StickerPopupMetadataLoader.Results, Throwable> {

  /**
   * What to load. With refresh set, the stickers are read again even when an answer is kept.
   */
  public static class Params {
    public final boolean refresh;

    public Params(boolean refresh) {
      this.refresh = refresh;
    }
  }

  /**
   * The stickers loaded; never null, possibly empty.
   */
  public static class Results {
    public final ImmutableList<Sticker> stickers;

    public Results(ImmutableList<Sticker> stickers) {
      this.stickers = stickers;
    }
  }

  private final StickerCache stickerCache;
  @Nullable private Callback<Params, Results, Throwable> callback;
  @Nullable private Results lastResults;

  public StickerPopupMetadataLoader(StickerCache stickerCache) {
    this.stickerCache = stickerCache;
  }

  public static StickerPopupMetadataLoader getInstance(InjectorLike injector) {
    return new StickerPopupMetadataLoader(StickerCache.getInstance(injector));
  }

  @Override
  public void setCallback(Callback<Params, Results, Throwable> callback) {
    this.callback = callback;
  }

  @Override
  public void cancel() {
    // A load finishes within load(), so nothing is ever left running.
  }

  public void load(Params params) {
    Callback<Params, Results, Throwable> currentCallback = callback;
    if (currentCallback != null) {
      currentCallback.onLoadStarted(params, Futures.immediateFuture(null));
    }
    if (params.refresh || lastResults == null) {
      lastResults = new Results(stickerCache.getStickers());
    }
    Results results = lastResults;
    if (currentCallback != null) {
      currentCallback.onNewResult(params, results);
      currentCallback.onLoadSucceeded(params, results);
    }
  }
}
