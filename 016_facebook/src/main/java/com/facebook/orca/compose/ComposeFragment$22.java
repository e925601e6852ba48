/*
 * Function that ignores its Void input and sends the media resource captured at construction
 * through the fragment's tray send path. It returns null, so its result carries no value.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ComposeFragment$22
  implements Function<Void, Void>
{
  final ComposeFragment fragment;
  final MediaResource resource;

  ComposeFragment$22(ComposeFragment fragment, MediaResource resource)
  {
    this.fragment = fragment;
    this.resource = resource;
  }

  @Override
  @Nullable
  public Void apply(@Nullable Void input)
  {
    ComposeFragment.sendMediaTrayItem(this.fragment, this.resource);
    return null;
  }
}
