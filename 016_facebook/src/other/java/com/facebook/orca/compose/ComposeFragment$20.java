/*
 * Callable that extracts video metadata from the resource's URI through the fragment's extractor.
 * Any exception from the extractor propagates to whoever runs the call.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;

import java.util.concurrent.Callable;

class ComposeFragment$20
  implements Callable<VideoMetadata>
{
  final ComposeFragment fragment;
  final MediaResource resource;

  ComposeFragment$20(ComposeFragment fragment, MediaResource resource)
  {
    this.fragment = fragment;
    this.resource = resource;
  }

  @Override
  public VideoMetadata call()
  {
    return this.fragment.videoMetadataExtractor.extract(this.resource.getUri());
  }
}
