/*
 * Callback for the metadata fetch started by fetchPhotoAndReturn. It returns the first fetched
 * photo from the calling fragment's activity. The photo goes into a new Intent under the "photo"
 * extra, the activity's result is set to RESULT_OK with that intent, and the activity is finished.
 * A null or empty result leaves the activity open with no result set, and fetch failures are only
 * logged.
 */
package com.facebook.photos.albums;

import android.app.Activity;
import android.content.Intent;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.data.method.FetchPhotosMetadataResult;

class ProfilePicCoverPhotoEditHelper$2 extends AbstractDisposableFutureCallback<OperationResult> {
  final ProfilePicCoverPhotoEditHelper helper;
  final FbFragment caller;
  protected void onSuccessfulResult(final OperationResult result) {
      FetchPhotosMetadataResult photoResults = (FetchPhotosMetadataResult) result.getResultData();
      if (photoResults != null
              && photoResults.getPhotos() != null
              && !photoResults.getPhotos().isEmpty()) {
          final GraphQLPhoto fetchedPhoto = photoResults.getPhotos().get(0);
          final Intent intent = new Intent();
          intent.putExtra("photo", fetchedPhoto);
          final Activity activity = caller.getActivity();
          // When caller.getActivity() returns null, no result is set and nothing is finished.
          if (activity != null) {
              activity.setResult(Activity.RESULT_OK, intent);
              // setResult comes before finish so the result is delivered when the activity closes.
              activity.finish();
          }
      }
  }

  ProfilePicCoverPhotoEditHelper$2(final ProfilePicCoverPhotoEditHelper helper, final FbFragment caller) {
    super();
    this.helper = helper;
    this.caller = caller;
  }

  protected void onNonCancellationFailure(final Throwable t) {
      BLog.error(ProfilePicCoverPhotoEditHelper.TAG, "Failed to fetch FacebookPhoto by fbid");
  }

}
