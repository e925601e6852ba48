/*
 * Listener for finished audio recordings. It sends the clip only if the recording's thread key
 * still equals the fragment's current one, so a clip recorded for a thread that was left is
 * dropped.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Objects;

class ComposeFragment$35
  implements AudioComposerView$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$35(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAudioRecorded(MediaResource mediaResource, ThreadKey threadKey)
  {
    if (Objects.equal(threadKey, this.fragment.threadKey))
      ComposeFragment.sendAudioClip(this.fragment, mediaResource);
  }
}
