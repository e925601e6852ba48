/*
 * Callable that reads video metadata by passing the captured resource's URI to the fragment's
 * video metadata extractor. This lets the extraction be submitted as a task.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;

import java.util.concurrent.Callable;

class ComposeFragment$21
  implements Callable<VideoMetadata>
{
  final ComposeFragment fragment;
  final MediaResource mediaResource;

  ComposeFragment$21(ComposeFragment paramComposeFragment, MediaResource paramMediaResource)
  {
    this.fragment = paramComposeFragment;
    this.mediaResource = paramMediaResource;
  }

  @Override
  public VideoMetadata call()
  {
    return this.fragment.videoMetadataExtractor.extract(this.mediaResource.getUri());
  }
}
