/*
 * Callback for video metadata loaded for one media resource. It passes the resource and its
 * metadata to the fragment's video metadata handling only while the fragment still shows the
 * thread captured at creation. Failures go to the error reporter.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$22
  implements FutureCallback<VideoMetadata>
{
  final ComposeFragment fragment;
  final ThreadKey threadKey;
  final MediaResource mediaResource;

  ComposeFragment$22(ComposeFragment paramComposeFragment, ThreadKey paramThreadKey, MediaResource paramMediaResource)
  {
    this.fragment = paramComposeFragment;
    this.threadKey = paramThreadKey;
    this.mediaResource = paramMediaResource;
  }

  @Override
  public void onSuccess(VideoMetadata paramVideoMetadata)
  {
    // The user may have switched threads while the metadata was loading
    if (!Objects.equal(this.threadKey, this.fragment.threadKey))
      return;
    ComposeFragment.handleVideoMetadata(this.fragment, this.mediaResource, paramVideoMetadata);
  }

  @Override
  public void onFailure(Throwable paramThrowable)
  {
    // This is a full report under a fixed category, unlike the soft report used when a media item
    // fails to load. Nothing is shown to the user, and the stale-thread check does not apply to
    // failures.
    this.fragment.errorReporter.report("failed_video_length_retrieval", "Failed to get meta data for video", paramThrowable);
  }
}
