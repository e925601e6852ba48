/*
 * Callback for the video metadata extraction. The thread key is captured when the request starts.
 * On success the metadata is applied only if the fragment still shows that thread, so a result
 * that arrives after the thread changed is dropped. Failures are only reported to the error
 * reporter.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$21
  implements FutureCallback<VideoMetadata>
{
  final ComposeFragment fragment;
  final ThreadKey threadKey;
  final MediaResource resource;

  ComposeFragment$21(ComposeFragment fragment, ThreadKey threadKey, MediaResource resource)
  {
    this.fragment = fragment;
    this.threadKey = threadKey;
    this.resource = resource;
  }

  @Override
  public void onSuccess(VideoMetadata metadata)
  {
    // Objects.equal is null-safe, so two null keys count as the same thread.
    if (Objects.equal(this.threadKey, this.fragment.threadKey))
      ComposeFragment.access$3900(this.fragment, this.resource, metadata);
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.fragment.errorReporter.report("failed_video_length_retrieval", "Failed to get meta data for video", throwable);
  }
}
