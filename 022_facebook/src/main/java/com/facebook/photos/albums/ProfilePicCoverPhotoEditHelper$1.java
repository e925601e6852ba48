/*
 * Callback for the metadata fetch started by fetchPhotoAndCrop. On success it hands the first
 * fetched photo, together with the calling fragment, to the helper's startCropActivity. A null
 * result, a null list or an empty list does nothing, and fetch failures are only logged.
 */
package com.facebook.photos.albums;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;

class ProfilePicCoverPhotoEditHelper$1 extends AbstractDisposableFutureCallback<OperationResult> {
  final ProfilePicCoverPhotoEditHelper helper;
  final FbFragment caller;
  protected void onSuccessfulResult(final OperationResult result) {
      FetchPhotosMetadataResult photoResults = (FetchPhotosMetadataResult) result.getResultData();
      if (photoResults != null
              && photoResults.getPhotos() != null
              && !photoResults.getPhotos().isEmpty()) {
          // Only index 0 is used because the fetch is built from a list holding one photo id.
          final GraphQLPhoto fetchedPhoto = photoResults.getPhotos().get(0);
          helper.startCropActivity(fetchedPhoto, caller);
      }
  }

  ProfilePicCoverPhotoEditHelper$1(final ProfilePicCoverPhotoEditHelper helper, final FbFragment caller) {
    super();
    this.helper = helper;
    this.caller = caller;
  }

  protected void onNonCancellationFailure(final Throwable t) {
      BLog.error(ProfilePicCoverPhotoEditHelper.TAG, "Failed to fetch FacebookPhoto by fbid");
  }

}
