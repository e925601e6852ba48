/*
 * Audio composer listener that sends a recorded clip only if it was recorded for the thread the
 * fragment currently shows.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Objects;

class ComposeFragment$34
  implements AudioComposerView$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$34(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAudioRecorded(MediaResource resource, ThreadKey threadKey)
  {
    // Objects.equal is null-safe, so two null thread keys count as a match and the clip is sent.
    if (Objects.equal(threadKey, this.fragment.threadKey))
      ComposeFragment.sendAudioClip(this.fragment, resource);
  }
}
