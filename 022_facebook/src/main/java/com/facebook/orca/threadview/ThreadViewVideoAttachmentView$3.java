/*
 * Click handler for the play control. It first readies the view for playback and then chooses
 * between two paths. The inline path runs only when an inline player exists and the inline-video
 * flag is on. Otherwise the external path runs, but only if a listener is set. Each path shows its
 * own dialog controller, keyed on VIDEO_PLAY, and that dialog starts the play.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.zero.common.constants.ZeroFeatureKey;

class ThreadViewVideoAttachmentView$3
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$3(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public void onClick(View view)
  {
    this.attachmentView.prepareForPlayback();
    if ((this.attachmentView.inlineVideoPlayer.isPresent()) && (this.attachmentView.inlineVideoEnabled.get().booleanValue()))
    {
      InlineVideoPlayer player = this.attachmentView.inlineVideoPlayer.get();
      // Tapping an inline video that is already playing pauses it and does not show the dialog.
      if (player.isPlaying())
        player.pauseVideo(VideoAnalytics.EventTriggerType.BY_USER, Constants.VideoMediaState.PAUSED);
      else
        this.attachmentView.inlinePlayDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, this.attachmentView.fragmentManager);
    }
    else if (this.attachmentView.listener != null)
    {
      this.attachmentView.externalPlayDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, this.attachmentView.fragmentManager);
    }
    // play_tapped is logged on every tap, whichever branch ran, and also when neither branch did
    // anything.
    this.attachmentView.analyticsLogger.logEvent("play_tapped", this.attachmentView.message, this.attachmentView.videoAttachment);
  }
}
