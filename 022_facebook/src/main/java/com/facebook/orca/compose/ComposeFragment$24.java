/*
 * Callable that prepares one captured media resource through the fragment's media resource helper
 * and returns the prepared resource. This lets the preparation be submitted as a task.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class ComposeFragment$24
  implements Callable<MediaResource>
{
  final ComposeFragment fragment;
  final MediaResource mediaResource;

  ComposeFragment$24(ComposeFragment fragment, MediaResource mediaResource)
  {
    this.fragment = fragment;
    this.mediaResource = mediaResource;
  }

  @Override
  public MediaResource call()
  {
    return this.fragment.mediaResourceHelper.prepare(this.mediaResource);
  }
}
