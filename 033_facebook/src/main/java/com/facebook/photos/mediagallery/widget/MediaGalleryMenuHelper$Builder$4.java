/*
 * Listens for clicks on the delete item and runs the delete-confirmation dialog task on the
 * integer tasks manager under key 2003, the delete item's id. The dialog result goes to a delete
 * callback built from this media and the extra string, so the later delete event can carry both.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$4 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final Context context;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final String extraString;

  MediaGalleryMenuHelper$Builder$4(MediaGalleryMenuHelper$Builder builder, Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, String extraString)
  {
    this.builder = builder;
    this.context = context;
    this.metadata = metadata;
    this.extraString = extraString;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    // access$900 is the builder's static bridge to its private createDeleteCallback.
    this.builder.helper.integerTasksManager.runTask(Integer.valueOf(2003),
        this.builder.helper.actionsGenerator.createDeleteDialogTask(this.context, this.metadata),
        MediaGalleryMenuHelper$Builder.access$900(this.builder, this.metadata, this.extraString));
    return true;
  }
}
