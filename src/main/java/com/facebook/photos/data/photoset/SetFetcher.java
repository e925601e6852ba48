package com.facebook.photos.data.photoset;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.model.PhotoSetSlice;
import com.facebook.photos.data.service.PhotoOperationTypes;
import com.facebook.photos.data.service.PhotosServiceHandler;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Fetches a photo set a slice at a time, through the photos service (the photo set fetch,
 * answered from the memory cache when it holds the slice).
 */
public class SetFetcher {
  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public SetFetcher(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public static SetFetcher getInstance(InjectorLike injector) {
    return new SetFetcher(injector.getInstance(BlueServiceOperationFactory.class));
  }

  /**
   * The next slice of the set: up to count photos after afterCursor (from the start when it is
   * null). In ALL mode the service is asked for the whole remainder of the set.
   */
  public ListenableFuture<PhotoSetSlice> fetchSlice(
      String setId,
      @Nullable String afterCursor,
      int count,
      FetchPhotoSetSliceParams.FetchMode fetchMode) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(
        PhotosServiceHandler.PARAM_FETCH_SLICE,
        new FetchPhotoSetSliceParams(setId, afterCursor, count, fetchMode));
    ListenableFuture<OperationResult> result =
        operationFactory.newInstance(PhotoOperationTypes.FETCH_PHOTOSET, bundle).start();
    return Futures.transform(result, new Function<OperationResult, PhotoSetSlice>() {
      @Override
      public PhotoSetSlice apply(OperationResult operationResult) {
        return (PhotoSetSlice) operationResult.getResultData();
      }
    }, MoreExecutors.directExecutor());
  }
}
