/*
 * Click handler on the inline video that toggles the pop-out. When the spring targets 0 it
 * requests expansion, and otherwise it collapses the pop-out. Without an inline player nothing
 * happens, and nothing is logged.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.zero.common.constants.ZeroFeatureKey;

class ThreadViewVideoAttachmentView$4
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$4(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public void onClick(View view)
  {
    if (this.attachmentView.inlineVideoPlayer.isPresent())
    {
      InlineVideoPlayer player = this.attachmentView.inlineVideoPlayer.get();
      // An end value of 0.0 means the spring is heading to, or resting at, the collapsed state.
      if (this.attachmentView.popOutSpring.getEndValue() == 0.0D)
      {
        if (!player.isPlaying())
          this.attachmentView.inlinePlayDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, this.attachmentView.fragmentManager);
        // The request is recorded first. If the player is not ready yet, the playback-started
        // callback can start the pop-out later. Both flags are cleared once the pop-out starts, so
        // each request starts it only once.
        this.attachmentView.popOutRequested = true;
        // Pop out only once the player is ready or already playing
        if ((this.attachmentView.popOutReady) || (player.isPlaying()))
        {
          this.attachmentView.popOutReady = false;
          this.attachmentView.popOutRequested = false;
          this.attachmentView.startPopOut();
        }
      }
      else
      {
        this.attachmentView.collapsePopOut();
      }
      this.attachmentView.analyticsLogger.logEvent("video_tapped", this.attachmentView.message, this.attachmentView.videoAttachment);
    }
  }
}
