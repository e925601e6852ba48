/*
 * Callback for loading a media item before it is sent. On success the loaded resource goes to a
 * fragment method with the tag send_clicked, but only if the fragment still shows the thread
 * captured at construction. On failure the user sees a loading-error toast and the throwable is
 * reported under the fragment's tag.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$24
  implements FutureCallback<MediaResource>
{
  final ComposeFragment fragment;
  final ThreadKey threadKey;

  ComposeFragment$24(ComposeFragment fragment, ThreadKey threadKey)
  {
    this.fragment = fragment;
    this.threadKey = threadKey;
  }

  @Override
  public void onSuccess(MediaResource resource)
  {
    // A load that finishes after the thread changed is dropped without a toast or report.
    if (Objects.equal(this.fragment.threadKey, this.threadKey))
      ComposeFragment.access$4000(this.fragment, resource, "send_clicked");
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.fragment.toaster.show(new ToastBuilder(R.string.error_loading_media));
    this.fragment.errorReporter.report(ComposeFragment.TAG, "Failed to load media item to send", throwable);
  }
}
