package com.facebook.stickers.client;

import android.os.Bundle;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.service.FetchStickersParams;
import com.facebook.stickers.service.FetchStickersResult;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows a sticker, given by id, in a {@link UrlImage}. The sticker's image comes from the sticker
 * cache; a sticker not cached yet is fetched with the "fetch_stickers" operation, cached, and
 * shown when it arrives, unless the image was given another sticker meanwhile. Each image has its
 * own helper.
 */
public class StickerUrlImageHelper {
  private final StickerCache stickerCache;
  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;

  @Nullable private UrlImage urlImage;
  @Nullable private String stickerId;
  @Nullable private ImageCacheKey.Options options;
  private boolean doNotResize;
  @Nullable private AbstractDisposableFutureCallback<OperationResult> pendingFetch;

  @Inject
  public StickerUrlImageHelper(
      StickerCache stickerCache,
      BlueServiceOperationFactory operationFactory,
      AndroidThreadUtil threadUtil) {
    this.stickerCache = stickerCache;
    this.operationFactory = operationFactory;
    this.threadUtil = threadUtil;
  }

  public static StickerUrlImageHelper getInstance(InjectorLike injector) {
    return new StickerUrlImageHelper(
        StickerCache.getInstance(injector),
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
  }

  public void setUrlImage(UrlImage urlImage) {
    this.urlImage = urlImage;
  }

  public StickerUrlImageHelper setStickerId(@Nullable String stickerId) {
    this.stickerId = stickerId;
    return this;
  }

  /**
   * Options the image is fetched with (background colour, size...).
   */
  public StickerUrlImageHelper setOptions(@Nullable ImageCacheKey.Options options) {
    this.options = options;
    return this;
  }

  /**
   * Without options of its own, a sticker is fetched at the size of its view unless this is set.
   */
  public StickerUrlImageHelper setDoNotResize(boolean doNotResize) {
    this.doNotResize = doNotResize;
    return this;
  }

  /**
   * Shows the current sticker in the image.
   */
  public void update() {
    if (urlImage == null) {
      return;
    }
    if (pendingFetch != null) {
      pendingFetch.dispose();
      pendingFetch = null;
    }
    if (stickerId == null) {
      urlImage.clearImage();
      return;
    }
    Sticker sticker = stickerCache.getSticker(stickerId);
    if (sticker != null) {
      show(sticker);
    } else {
      urlImage.clearImage();
      fetch(stickerId);
    }
  }

  private void show(Sticker sticker) {
    if (urlImage == null) {
      return;
    }
    ImageCacheKey.Options imageOptions = options != null
        ? options
        : ImageCacheKey.Options.newBuilder().setAutoSize(!doNotResize).build();
    urlImage.setImageParams(
        FetchImageParams.newBuilder(sticker.getUri()).setOptions(imageOptions).build());
  }

  private void fetch(final String requestedId) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        FetchStickersParams.PARCEL_KEY, new FetchStickersParams(ImmutableList.of(requestedId)));
    ListenableFuture<OperationResult> future =
        operationFactory.newInstance("fetch_stickers", bundle).start();
    pendingFetch = new AbstractDisposableFutureCallback<OperationResult>() {
      @Override
      protected void onSuccessfulResult(OperationResult result) {
        pendingFetch = null;
        FetchStickersResult fetched = result.getResultData();
        if (fetched == null) {
          return;
        }
        stickerCache.addStickers(fetched.getStickers());
        Sticker sticker = stickerCache.getSticker(requestedId);
        // The image may show another sticker by now.
        if (sticker != null && Objects.equal(requestedId, stickerId)) {
          show(sticker);
        }
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        pendingFetch = null;
      }
    };
    threadUtil.addUiThreadCallback(future, pendingFetch);
  }
}
