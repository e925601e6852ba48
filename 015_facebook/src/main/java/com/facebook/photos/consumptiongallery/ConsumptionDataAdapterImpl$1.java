/*
 * Handles the result of a metadata fetch for one photo. It converts the photo's face boxes and
 * tags into gallery models, passes them to the face-box suggestion fetcher, then hands them to the
 * adapter's listener. Service errors, a null photo and an unparseable photo id are soft-reported
 * and end without a listener call.
 */
package com.facebook.photos.consumptiongallery;

import android.util.Pair;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;

import java.util.List;

class ConsumptionDataAdapterImpl$1 extends OperationResultFutureCallback {
  /**
   * The requested id, used for face-box error text and the suggestion request; the listener
   * instead gets the id parsed from the returned photo.
   */
  final long fbid;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$1(ConsumptionDataAdapterImpl adapter, long fbid) {
    super();
    this.adapter = adapter;
    this.fbid = fbid;
  }

  protected void onServiceException(ServiceException serviceException) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed", "Failed to fetch photos by fbid", serviceException);
  }

  protected void onSuccessfulResult(OperationResult operationResult) {
    FetchPhotosMetadataResult metadataResult = (FetchPhotosMetadataResult)operationResult.getResultData();
    if ((adapter.listener == null) || (metadataResult == null))
      return;
    List<GraphQLPhoto> photos = metadataResult.getPhotos();
    // Any other count, including zero, is ignored silently.
    if (photos.size() == 1) {
      GraphQLPhoto photo = photos.get(0);
      if (photo == null) {
        adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed", "Failed to fetch photo in getMetadata.");
        return;
      }
      Pair faceBoxData = adapter.buildFaceBoxes(photo.getFaceBoxes(), fbid);
      // An unset tag-delete flag counts as false, so no tag gets a remove button.
      List tags = adapter.buildTags(adapter.isTagDeleteEnabled.asBoolean(false), photo.getTags());
      List faceBoxes = (List)faceBoxData.first;
      List tagSuggestions = (List)faceBoxData.second;
      // A failure here is reported but still lets the listener receive the metadata.
      try {
        adapter.fetchFaceboxSuggestions.getResponse(fbid, tags, faceBoxes, tagSuggestions);
      } catch (Exception exception) {
        adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: fetchFaceboxSuggestions.getResponse failed", "Threw exception while executing", exception);
      }
      try {
        adapter.listener.onMetadataLoaded(Long.parseLong(photo.getId()), tags, faceBoxes, photo);
      } catch (NumberFormatException numberFormatException) {
        adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: getMetadata failed", "Threw NumberFormatException converting photo.id=<" + photo.getId() + "> to long", numberFormatException);
      }
    }
  }
}
