/*
 * Listens for clicks on the make-profile-picture item and opens CropImageActivity directly. The
 * intent carries the media id, a crop_fb_photo flag, and the URI of the image that the helper's
 * metadata chooser picks for this media.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.facebook.photos.crop.activity.CropImageActivity;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$2 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final Context context;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;

  MediaGalleryMenuHelper$Builder$2(MediaGalleryMenuHelper$Builder builder, Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    this.builder = builder;
    this.context = context;
    this.metadata = metadata;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    Intent intent = new Intent(this.context, CropImageActivity.class);
    intent.putExtra("image_crop_src_fbid", this.metadata.getId());
    intent.putExtra("crop_fb_photo", true);
    // If chooseImage returns null for this metadata, getUri throws here before the activity
    // starts.
    intent.putExtra("extra_profile_image_url", this.builder.helper.metadataChooser.chooseImage(this.metadata).getUri());
    this.builder.helper.secureContextHelper.startInternalActivity(intent, this.context);
    // The click is always reported as handled, even though the crop result is handled elsewhere.
    return true;
  }
}
