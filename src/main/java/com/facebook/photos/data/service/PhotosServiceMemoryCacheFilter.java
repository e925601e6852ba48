package com.facebook.photos.data.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.cache.PhotoSetCache;
import com.facebook.photos.data.method.FetchPhotoSetSliceParams;
import com.facebook.photos.data.model.PhotoSet;
import com.facebook.photos.data.model.PhotoSetSlice;

import javax.inject.Inject;

/**
 * Keeps the photo sets fetched through the photos queue in memory. A first page of a set that is
 * cached and not dirty is answered from the cache, as one slice of all the photos fetched so far;
 * every page fetched from the server is put into the cache.
 */
public class PhotosServiceMemoryCacheFilter implements BlueServiceHandler.Filter {
  private final PhotoSetCache photoSetCache;

  @Inject
  public PhotosServiceMemoryCacheFilter(PhotoSetCache photoSetCache) {
    this.photoSetCache = photoSetCache;
  }

  public static PhotosServiceMemoryCacheFilter getInstance(InjectorLike injector) {
    return new PhotosServiceMemoryCacheFilter(PhotoSetCache.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    if (!PhotoOperationTypes.FETCH_PHOTOSET.equals(params.getType())) {
      return handler.handleOperation(params);
    }
    FetchPhotoSetSliceParams sliceParams =
        params.getBundle().getParcelable(PhotosServiceHandler.PARAM_FETCH_SLICE);
    if (sliceParams.getAfterCursor() == null) {
      PhotoSet cached = photoSetCache.getPhotoSet(sliceParams.getPhotoSetId());
      if (cached != null && !cached.isDirty()) {
        return OperationResult.forSuccess(new PhotoSetSlice(cached.getId(), cached.getPhotos(),
            null, cached.getEndCursor(), cached.hasNextPage()));
      }
    }
    OperationResult result = handler.handleOperation(params);
    if (result.isSuccess() && result.getResultData() instanceof PhotoSetSlice) {
      photoSetCache.putSlice((PhotoSetSlice) result.getResultData());
    }
    return result;
  }
}
