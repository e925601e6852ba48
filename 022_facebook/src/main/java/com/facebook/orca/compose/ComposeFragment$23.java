/*
 * Function that ignores its input and removes one captured media resource from the fragment. It
 * always returns null, so only its side effect matters.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ComposeFragment$23
  implements Function<Void, Void>
{
  final ComposeFragment fragment;
  final MediaResource mediaResource;

  ComposeFragment$23(ComposeFragment fragment, MediaResource mediaResource)
  {
    this.fragment = fragment;
    this.mediaResource = mediaResource;
  }

  @Override
  @Nullable
  public Void apply(@Nullable Void input)
  {
    this.fragment.removeMediaResource(this.mediaResource);
    return null;
  }
}
