/*
 * Handles the end of the cover image download started by downloadAndSetCoverPhoto, running on the
 * UI executor. On success it reads the downloaded bytes from the helper's image cache using the
 * fetch params' cache key. It then gets a temp file Uri for them from TempBinaryFileManager and
 * opens the cover editor with that Uri and the photo's numeric id. On failure it dismisses the
 * progress dialog and shows a toast.
 */
package com.facebook.photos.albums;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

class ProfilePicCoverPhotoEditHelper$4 implements FutureCallback<Drawable> {
  final ProfilePicCoverPhotoEditHelper helper;
  final DialogFragment progressDialog;
  final FetchImageParams params;
  final GraphQLPhoto photo;
  final FbFragment caller;
  final long coverPhotoOwnerId;
  @Override
  public void onSuccess(final Drawable image) {
      // progressDialog.dismiss() is called before the cache lookup, so it happens even when no file is
      // produced.
      this.progressDialog.dismiss();

      // The Drawable argument is not used, because the editor needs a file, so the cached binary
      // is looked up instead. A missing cache entry ends the flow silently, with the dialog
      // already dismissed.
      BinaryResource imageBinaryRes = this.helper.imageCache.getBinaryResource(params.getCacheKey());
      if (imageBinaryRes != null) {
          Uri imagePath = this.helper.tempBinaryFileManager.createTempFileUri(imageBinaryRes);

          if (imagePath == null) {
              BLog.debug(
                      ProfilePicCoverPhotoEditHelper.class,
                      "Image path from TempBinaryFileManager cannot be null.");
          } else {
              this.helper.openCoverPhotoEditor(
                      Long.parseLong(this.photo.getId()),
                      imagePath,
                      this.caller,
                      this.coverPhotoOwnerId);
          }
      }
  }

  ProfilePicCoverPhotoEditHelper$4(final ProfilePicCoverPhotoEditHelper helper, final DialogFragment progressDialog, final FetchImageParams params, final GraphQLPhoto photo, final FbFragment caller, final long coverPhotoOwnerId) {
    this.helper = helper;
    this.progressDialog = progressDialog;
    this.params = params;
    this.photo = photo;
    this.caller = caller;
    this.coverPhotoOwnerId = coverPhotoOwnerId;
  }

  @Override
  public void onFailure(final Throwable throwable) {
      // Fragment has been destroyed or the fetch was cancelled: no error message, dialog stays
      if (this.caller.getContext() == null || throwable instanceof CancellationException) {
          return;
      }
      this.progressDialog.dismiss();
      Toast.makeText(this.caller.getContext(), R.string.set_coverphoto_failed,
              Toast.LENGTH_SHORT).show();
  }

}
