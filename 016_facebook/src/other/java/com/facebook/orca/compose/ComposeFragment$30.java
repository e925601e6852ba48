/*
 * Function that converts a media resource into a photo media item built from the resource's local
 * path and MIME type. No other field of the resource is copied, and a null input throws on the
 * first getter.
 */
package com.facebook.orca.compose;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

class ComposeFragment$30
  implements Function<MediaResource, MediaItem>
{
  final ComposeFragment fragment;

  ComposeFragment$30(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public MediaItem apply(MediaResource resource)
  {
    return new MediaItemFactory.PhotoItemBuilder().setFilePath(resource.getLocalPath()).setMimeType(resource.getMimeType()).build();
  }
}
