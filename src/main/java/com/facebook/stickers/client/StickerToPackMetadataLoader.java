package com.facebook.stickers.client;

import android.net.Uri;

import android.os.Bundle;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.loader.FbLoader;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.model.StickerPack;
import com.facebook.stickers.service.FetchStickersParams;
import com.facebook.stickers.service.FetchStickersResult;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

/**
 * Finds the pack a sticker belongs to, so that a long press on a sticker can open its pack. A
 * sticker the app holds (StickerCache) belongs to a pack the app has downloaded, and the load
 * answers at once. Any other sticker is looked up with the "fetch_stickers" operation: one found
 * belongs to a pack the store offers, one not found is not available. The callback is told on
 * the thread that finishes the load; callers post their UI work themselves.
 */
public class StickerToPackMetadataLoader {

  /** Where a sticker's pack can be had. */
  public enum Availability {
    DOWNLOADED,
    IN_STORE,
    NOT_AVAILABLE,
  }

  /** The sticker whose pack is looked up. */
  public static class Params {
    public final String stickerId;

    public Params(String stickerId) {
      this.stickerId = stickerId;
    }
  }

  /** The pack found, where it can be had, and the uri of its page. */
  public static class Results {
    public final Availability availability;
    @Nullable public final StickerPack stickerPack;
    @Nullable public final Uri packUri;

    public Results(
        Availability availability, @Nullable StickerPack stickerPack, @Nullable Uri packUri) {
      this.availability = availability;
      this.stickerPack = stickerPack;
      this.packUri = packUri;
    }
  }

  /** The page of a pack: fb://stickerpack/{pack id}. */
  static final String STICKER_PACK_URI_PREFIX = FBLinks.PREFIX + "stickerpack/";

  private final StickerCache stickerCache;
  private final BlueServiceOperationFactory operationFactory;
  @Nullable private FbLoader.Callback<Params, Results, Throwable> callback;
  @Nullable private ListenableFuture<Results> pendingLoad;

  public StickerToPackMetadataLoader(
      StickerCache stickerCache, BlueServiceOperationFactory operationFactory) {
    this.stickerCache = stickerCache;
    this.operationFactory = operationFactory;
  }

  public static StickerToPackMetadataLoader getInstance(InjectorLike injector) {
    return new StickerToPackMetadataLoader(
        StickerCache.getInstance(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public void setCallback(@Nullable FbLoader.Callback<Params, Results, Throwable> callback) {
    this.callback = callback;
  }

  /** Stops the load under way, if any; its callback hears nothing more of it. */
  public synchronized void cancelLoad() {
    if (pendingLoad != null) {
      pendingLoad.cancel(false);
      pendingLoad = null;
    }
  }

  public void startLoad(final Params params) {
    cancelLoad();
    final ListenableFuture<Results> future = load(params.stickerId);
    synchronized (this) {
      pendingLoad = future;
    }
    final FbLoader.Callback<Params, Results, Throwable> currentCallback = callback;
    if (currentCallback == null) {
      return;
    }
    currentCallback.onLoadStarted(params, future);
    Futures.addCallback(future, new FutureCallback<Results>() {
      @Override
      public void onSuccess(Results results) {
        synchronized (StickerToPackMetadataLoader.this) {
          if (pendingLoad == future) {
            pendingLoad = null;
            currentCallback.onLoadSucceeded(params, results);
          }
        }
      }

      @Override
      public void onFailure(Throwable t) {
        synchronized (StickerToPackMetadataLoader.this) {
          if (pendingLoad == future) {
            pendingLoad = null;
            currentCallback.onLoadFailed(params, t);
          }
        }
      }
    }, MoreExecutors.directExecutor());
  }

  private ListenableFuture<Results> load(final String stickerId) {
    Sticker held = stickerCache.getSticker(stickerId);
    if (held != null && held.getPackId() != null) {
      return Futures.immediateFuture(toResults(held, Availability.DOWNLOADED));
    }
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        FetchStickersParams.PARCEL_KEY, new FetchStickersParams(ImmutableList.of(stickerId)));
    return Futures.transform(
        operationFactory.newInstance("fetch_stickers", bundle).start(),
        new Function<OperationResult, Results>() {
          @Override
          public Results apply(OperationResult result) {
            FetchStickersResult fetched = result.getResultData();
            if (fetched != null) {
              for (Sticker sticker : fetched.getStickers()) {
                if (stickerId.equals(sticker.getId()) && sticker.getPackId() != null) {
                  return toResults(sticker, Availability.IN_STORE);
                }
              }
            }
            return new Results(Availability.NOT_AVAILABLE, null, null);
          }
        },
        MoreExecutors.directExecutor());
  }

  private static Results toResults(Sticker sticker, Availability availability) {
    StickerPack pack = new StickerPack(sticker.getPackId(), null, null, null,
        sticker.getTrayImageUri(), 0);
    return new Results(availability, pack, getStickerPackUri(pack.getId()));
  }

  /** The uri of a pack's page. */
  public static Uri getStickerPackUri(String packId) {
    return Uri.parse(STICKER_PACK_URI_PREFIX + Uri.encode(packId));
  }
}
