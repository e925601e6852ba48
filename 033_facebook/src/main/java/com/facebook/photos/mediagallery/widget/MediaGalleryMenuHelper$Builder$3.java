/*
 * Listens for clicks on the edit item and runs the caption-edit dialog task on the helper's
 * integer tasks manager. The builder's createPrivacyCallback result ($11) receives the dialog's
 * caption and sends the caption mutation.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$3 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final Context context;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;

  MediaGalleryMenuHelper$Builder$3(MediaGalleryMenuHelper$Builder builder, Context context, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    this.builder = builder;
    this.context = context;
    this.metadata = metadata;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    // The key 2002 is the same id as the edit menu item. Its task lives on integerTasksManager, so
    // MediaGalleryMenuHelper.cancelPendingTasks can cancel the dialog with cancelAll.
    this.builder.helper.integerTasksManager.runTask(Integer.valueOf(2002),
        this.builder.helper.actionsGenerator.createEditCaptionDialogTask(this.context, this.metadata),
        this.builder.createPrivacyCallback(this.metadata));
    return true;
  }
}
