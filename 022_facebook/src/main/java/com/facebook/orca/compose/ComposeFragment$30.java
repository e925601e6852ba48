/*
 * Predicate that matches only photos whose source is the media picker.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ComposeFragment$30
  implements Predicate<MediaResource>
{
  final ComposeFragment fragment;

  ComposeFragment$30(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean apply(@Nullable MediaResource mediaResource)
  {
    // A null input returns false instead of throwing, so the predicate can safely filter lists
    // that contain nulls.
    return (mediaResource != null) && (mediaResource.getType() == MediaResource.Type.PHOTO) && (mediaResource.getSource() == MediaResource.Source.MEDIA_PICKER);
  }
}
