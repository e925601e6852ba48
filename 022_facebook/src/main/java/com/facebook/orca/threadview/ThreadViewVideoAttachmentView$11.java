/*
 * Click handler that toggles one inline player between playing and paused, and swaps the
 * play/pause button image to match.
 */
package com.facebook.orca.threadview;

import android.view.View;

import com.facebook.R;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.player.InlineVideoPlayer;

class ThreadViewVideoAttachmentView$11
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;
  final InlineVideoPlayer player;

  ThreadViewVideoAttachmentView$11(ThreadViewVideoAttachmentView attachmentView, InlineVideoPlayer player)
  {
    this.attachmentView = attachmentView;
    this.player = player;
  }

  @Override
  public void onClick(View view)
  {
    // isPlaybackActive picks the branch. The button then shows the action the next tap will take,
    // so pausing puts up the play icon and playing puts up the pause icon.
    if (this.player.isPlaybackActive())
    {
      // The pause is reported as user-triggered, and the PLAYING media state is passed along.
      this.player.pauseVideo(VideoAnalytics.EventTriggerType.BY_USER, Constants.VideoMediaState.PLAYING);
      this.attachmentView.playPauseButton.setImageResource(R.drawable.orca_message_item_video_player_play_button);
    }
    else
    {
      this.player.playVideo(VideoAnalytics.EventTriggerType.BY_USER);
      this.attachmentView.playPauseButton.setImageResource(R.drawable.orca_message_item_video_player_pause_button);
    }
  }
}
