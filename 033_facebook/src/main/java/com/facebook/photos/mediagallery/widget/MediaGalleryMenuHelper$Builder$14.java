/*
 * Receives the Uri of an image and opens the viewer's own profile link in cover-photo editing
 * mode. It formats FBLinks.profileLink with the viewer's numeric id and maps it to an Intent. It
 * then attaches ProfilePicCoverPhotoEditingParams with EDIT_COVER_PHOTO, the Uri's path and the
 * viewer id, and starts the activity internally.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.ipc.profile.ProfilePicCoverPhotoEditingParams;
import com.facebook.ipc.profile.TimelinePhotoEditMode;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.google.common.base.Preconditions;

class MediaGalleryMenuHelper$Builder$14 extends AbstractDisposableFutureCallback<Uri>
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final Context context;

  MediaGalleryMenuHelper$Builder$14(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, Context context)
  {
    this.builder = builder;
    this.metadata = metadata;
    this.context = context;
  }

  protected void onNonCancellationFailure(Throwable throwable)
  {
  }

  protected void onSuccessfulResult(Uri uri)
  {
    // The media must have an owner, or NullPointerException is thrown before navigation. The link
    // itself uses the viewer's id, not the owner's.
    Preconditions.checkNotNull(this.metadata.getOwner());
    // The viewer id string goes through Long.parseLong, so a null or non-numeric id throws
    // NumberFormatException. The provider is read again for the editing params below.
    Intent intent = this.builder.helper.uriIntentMapper.getIntentForUri(this.context, StringLocaleUtil.format(FBLinks.profileLink, new Object[] { Long.valueOf(Long.parseLong((String)this.builder.helper.viewerUserIdProvider.get())) }));
    // When no Intent matches the profile link, no extras are built and nothing starts.
    if (intent != null)
    {
      Bundle extras = new Bundle();
      extras.putParcelable("profile_pic_cover_photo_editing_data",
          new ProfilePicCoverPhotoEditingParams(TimelinePhotoEditMode.EDIT_COVER_PHOTO, uri.getPath(),
          Long.parseLong((String)this.builder.helper.viewerUserIdProvider.get())));
      intent.putExtras(extras);
      this.builder.helper.secureContextHelper.startInternalActivity(intent, this.context);
    }
  }
}
