/*
 * Predicate that accepts a media resource only when it is non-null, is a photo and came from the
 * media picker. Null input is rejected before any getter is called.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ComposeFragment$29
  implements Predicate<MediaResource>
{
  final ComposeFragment fragment;

  ComposeFragment$29(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean apply(@Nullable MediaResource resource)
  {
    return (resource != null) && (resource.getType() == MediaResource.Type.PHOTO) && (resource.getSource() == MediaResource.Source.MEDIA_PICKER);
  }
}
