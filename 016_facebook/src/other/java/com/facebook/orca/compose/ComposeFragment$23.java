/*
 * Callable that loads the media resource through the fragment's loader and returns the loaded
 * result. Loader exceptions propagate to the caller of call().
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class ComposeFragment$23
  implements Callable<MediaResource>
{
  final ComposeFragment fragment;
  final MediaResource resource;

  ComposeFragment$23(ComposeFragment fragment, MediaResource resource)
  {
    this.fragment = fragment;
    this.resource = resource;
  }

  @Override
  public MediaResource call()
  {
    return this.fragment.mediaResourceLoader.load(this.resource);
  }
}
