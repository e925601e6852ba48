/*
 * Listens for clicks on the view-album item. It formats FBLinks.albumLink with the media's album
 * id, maps the link to an Intent, and starts it internally when one is found.
 */
package com.facebook.photos.mediagallery.widget;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

class MediaGalleryMenuHelper$Builder$8 implements MenuItem.OnMenuItemClickListener
{
  final MediaGalleryMenuHelper$Builder builder;
  final PhotosMetadataGraphQLInterfaces$MediaMetadata metadata;
  final Context context;

  MediaGalleryMenuHelper$Builder$8(MediaGalleryMenuHelper$Builder builder, PhotosMetadataGraphQLInterfaces$MediaMetadata metadata, Context context)
  {
    this.builder = builder;
    this.metadata = metadata;
    this.context = context;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    // getAlbum() is not null-checked here. The builder adds this item only when the album was
    // non-null at build time, so the item depends on that check.
    String url = StringLocaleUtil.format(FBLinks.albumLink, new Object[] { this.metadata.getAlbum().getId() });
    // A null Intent from the mapper makes the click a no-op that is still reported as handled.
    Intent intent = this.builder.helper.uriIntentMapper.getIntentForUri(this.context, url);
    if (intent != null)
      this.builder.helper.secureContextHelper.startInternalActivity(intent, this.context);
    return true;
  }
}
