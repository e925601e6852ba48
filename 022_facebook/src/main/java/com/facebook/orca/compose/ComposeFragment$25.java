/*
 * Callback for a prepared media resource. It sends the resource with a tag chosen by media type,
 * but only while the fragment still shows the thread captured at creation. On failure it shows a
 * toast and files a soft error report.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$25
  implements FutureCallback<MediaResource>
{
  final ComposeFragment fragment;
  final ThreadKey threadKey;

  ComposeFragment$25(ComposeFragment fragment, ThreadKey threadKey)
  {
    this.fragment = fragment;
    this.threadKey = threadKey;
  }

  @Override
  public void onSuccess(MediaResource mediaResource)
  {
    // The captured thread key is compared with the fragment's current one. Objects.equal treats
    // two nulls as equal, so a null-to-null match still sends.
    if (!Objects.equal(this.fragment.threadKey, this.threadKey))
      return;
    String tag;
    switch (mediaResource.getType())
    {
    case VIDEO:
      tag = "media_tray_video";
      break;
    case PHOTO:
      tag = "media_tray_photo";
      break;
    // Every type other than video or photo falls through to the audio tag.
    default:
      tag = "media_tray_audio";
      break;
    }
    ComposeFragment.sendMediaResource(this.fragment, mediaResource, tag);
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.fragment.toaster.show(new ToastBuilder(R.string.error_loading_media));
    this.fragment.errorReporter.softReport(ComposeFragment.TAG, "Failed to load media item to send", throwable);
  }
}
