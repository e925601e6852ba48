/*
 * Dispatches operations by type: it handles fetch_stickers and rejects any other type with
 * IllegalArgumentException. A fetch makes three passes over the requested ids. It first collects
 * the ids missing from StickerCache, then fetches only those through SingleMethodRunner with
 * FetchStickersMethod and adds them to the cache, and finally reads every requested id from the
 * cache to build the answer.
 */
package com.facebook.stickers.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.protocol.FetchStickersMethod;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the stickers queue: fetching stickers by id ("fetch_stickers", its FetchStickersParams
 * under {@link FetchStickersParams#PARCEL_KEY}). The sticker cache answers for the stickers it
 * holds; the others are fetched from the server in one request and added to the cache. The result
 * is a FetchStickersResult with the stickers found, in the order asked for.
 */
public class StickersServiceHandler implements BlueServiceHandler {
  public static final OperationType FETCH_STICKERS = new OperationType("fetch_stickers");

  private final StickerCache stickerCache;
  private final SingleMethodRunner singleMethodRunner;
  /**
   * A provider, so each fetch gets its method object from the injector at the time of the call.
   */
  private final Provider<FetchStickersMethod> fetchStickersMethodProvider;

  public static StickersServiceHandler getInstance(InjectorLike injector) {
    return new StickersServiceHandler(
        StickerCache.getInstance(injector),
        SingleMethodRunnerImpl.getInstance(injector),
        injector.getProvider(FetchStickersMethod.class));
  }

  @Inject
  public StickersServiceHandler(
      StickerCache stickerCache,
      SingleMethodRunner singleMethodRunner,
      Provider<FetchStickersMethod> fetchStickersMethodProvider) {
    this.stickerCache = stickerCache;
    this.singleMethodRunner = singleMethodRunner;
    this.fetchStickersMethodProvider = fetchStickersMethodProvider;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_STICKERS.equals(type)) {
      return handleFetchStickers(params);
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult handleFetchStickers(OperationParams params) throws Exception {
    // The bundle must hold FetchStickersParams under PARCEL_KEY, since the loop below reads from
    // it directly.
    FetchStickersParams fetchParams = params.getBundle().getParcelable(FetchStickersParams.PARCEL_KEY);
    ImmutableList.Builder<String> missingIds = ImmutableList.builder();
    for (String stickerId : fetchParams.getStickerIds()) {
      if (stickerCache.getSticker(stickerId) == null) {
        missingIds.add(stickerId);
      }
    }
    ImmutableList<String> toFetch = missingIds.build();
    // When every id is already cached, no request is made. For example, asking for A, B and C with
    // only B cached fetches A and C in a single request.
    if (!toFetch.isEmpty()) {
      FetchStickersResult fetched = singleMethodRunner.run(
          fetchStickersMethodProvider.get(),
          new FetchStickersParams(toFetch),
          params.getCallerContext());
      // Adding the fetched stickers to the cache before the second pass is what puts them in the
      // answer. If run() throws, the operation ends and nothing is cached.
      stickerCache.addStickers(fetched.getStickers());
    }
    // Reads the cache again in the requested order, so an id the server did not return is left
    // out. Continuing the example, if only A comes back, the result holds A and B.
    ImmutableList.Builder<Sticker> found = ImmutableList.builder();
    for (String stickerId : fetchParams.getStickerIds()) {
      Sticker sticker = stickerCache.getSticker(stickerId);
      if (sticker != null) {
        found.add(sticker);
      }
    }
    // The result has one entry per requested id that was found, so an id listed twice appears
    // twice.
    return OperationResult.forSuccess(new FetchStickersResult(found.build()));
  }
}
