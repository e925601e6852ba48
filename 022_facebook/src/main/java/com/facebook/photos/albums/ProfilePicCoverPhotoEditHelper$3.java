/*
 * Callback for the metadata fetch started by fetchPhotoAndSetCover. The first fetched photo is
 * passed to downloadAndSetCoverPhoto together with the calling fragment and the owner id captured
 * at construction. That method downloads the image and then opens the cover editor. A null or
 * empty result does nothing, and fetch failures are only logged.
 */
package com.facebook.photos.albums;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;

class ProfilePicCoverPhotoEditHelper$3 extends AbstractDisposableFutureCallback<OperationResult> {
  final ProfilePicCoverPhotoEditHelper helper;
  final FbFragment caller;
  /**
   * Id of the user whose cover is being set. It is carried unchanged into the download step.
   */
  final long coverPhotoOwnerId;
  protected void onSuccessfulResult(final OperationResult result) {
      FetchPhotosMetadataResult photoResults = (FetchPhotosMetadataResult) result.getResultData();
      if (photoResults != null
              && photoResults.getPhotos() != null
              && !photoResults.getPhotos().isEmpty()) {
          final GraphQLPhoto fetchedPhoto = photoResults.getPhotos().get(0);
          helper.downloadAndSetCoverPhoto(fetchedPhoto, caller, coverPhotoOwnerId);
      }
  }

  ProfilePicCoverPhotoEditHelper$3(final ProfilePicCoverPhotoEditHelper helper, final FbFragment caller, final long coverPhotoOwnerId) {
    super();
    this.helper = helper;
    this.caller = caller;
    this.coverPhotoOwnerId = coverPhotoOwnerId;
  }

  protected void onNonCancellationFailure(final Throwable t) {
      BLog.error(ProfilePicCoverPhotoEditHelper.TAG, "Failed to fetch FacebookPhoto by fbid");
  }

}
