/*
 * Takes the metadata fetch's result, expects exactly one photo, turns its face boxes into FaceBox
 * models through the adapter, and hands them with the photo to the listener; a service failure is
 * only reported.
 */
package com.facebook.photos.consumptiongallery;

import android.util.Pair;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;

import java.util.List;

/**
 * The answer to a face box fetch: the listener gets the photo's face boxes, its tags left as
 * they are.
 */
class ConsumptionDataAdapterImpl$8 extends OperationResultFutureCallback {
  final long photoId;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$8(ConsumptionDataAdapterImpl adapter, long photoId) {
    this.adapter = adapter;
    this.photoId = photoId;
  }

  @Override
  protected void onSuccessfulResult(OperationResult result) {
    // The cast assumes the operation was a metadata fetch; any other result type would throw
    // ClassCastException.
    FetchPhotosMetadataResult metadataResult = (FetchPhotosMetadataResult) result.getResultData();
    // A null result, zero or several photos, or no listener ends here quietly, with nothing
    // reported.
    if (adapter.listener == null || metadataResult == null
        || metadataResult.getPhotos().size() != 1) {
      return;
    }
    GraphQLPhoto photo = metadataResult.getPhotos().get(0);
    // Only the pair's first list reaches the listener; the second is not used here.
    Pair<List<FaceBox>, List<List<String>>> faceBoxData =
        adapter.buildFaceBoxes(photo.getFaceBoxes(), photoId);
    adapter.listener.onMetadataLoaded(photoId, null, faceBoxData.first, photo);
  }

  @Override
  protected void onServiceException(ServiceException serviceException) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: fetchFaceboxes failed", "Failed to fetch face boxes of fbid=" + photoId, serviceException);
  }
}
