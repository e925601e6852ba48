package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ComposeFragment$23
  implements Function<Void, Void>
{
  final ComposeFragment fragment;
  final MediaResource mediaResource;

  ComposeFragment$23(ComposeFragment paramComposeFragment, MediaResource paramMediaResource)
  {
    this.fragment = paramComposeFragment;
    this.mediaResource = paramMediaResource;
  }

  @Override
  @Nullable
  public Void apply(@Nullable Void paramVoid)
  {
    this.fragment.removeMediaResource(this.mediaResource);
    return null;
  }
}
