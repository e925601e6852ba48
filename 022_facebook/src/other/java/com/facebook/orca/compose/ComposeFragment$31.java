/*
 * Function that turns a media resource into a media item by copying the resource's content URI and
 * MIME type into a photo item builder.
 */
package com.facebook.orca.compose;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

class ComposeFragment$31
  implements Function<MediaResource, MediaItem>
{
  final ComposeFragment fragment;

  ComposeFragment$31(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public MediaItem apply(MediaResource paramMediaResource)
  {
    // Every output is built with the photo builder, whatever type the input resource has.
    return new MediaItemFactory.PhotoItemBuilder().setUri(paramMediaResource.getContentUri()).setMimeType(paramMediaResource.getMimeType()).build();
  }
}
