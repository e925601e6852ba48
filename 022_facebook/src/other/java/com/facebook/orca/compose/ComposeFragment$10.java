/*
 * Callable that prepares a whole batch of media resources in a single call to the fragment's media
 * resource helper and returns the list the helper produces.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;
import java.util.concurrent.Callable;

class ComposeFragment$10
  implements Callable<List<MediaResource>>
{
  final ComposeFragment fragment;
  final List mediaResources;

  ComposeFragment$10(ComposeFragment paramComposeFragment, List paramList)
  {
    this.fragment = paramComposeFragment;
    this.mediaResources = paramList;
  }

  @Override
  public List<MediaResource> call()
  {
    return this.fragment.mediaResourceHelper.prepareResources(this.mediaResources);
  }
}
