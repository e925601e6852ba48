/*
 * Player callbacks that keep the attachment view in step with playback. Errors and thumbnails
 * change what the thumbnail view shows, playback start can finish a pending pop-out, and
 * play/pause requests and completion are reported to the listener by message id. The pop-out
 * relies on two flags shared with the video click handler: popOutRequested is set on tap and
 * popOutReady on playback start. Whichever event comes second starts the pop-out and clears both
 * flags.
 */
package com.facebook.orca.threadview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.R;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants;

class ThreadViewVideoAttachmentView$VideoPlayerListener extends AbstractVideoPlayerListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$VideoPlayerListener(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onError(String cause, Constants.VideoError error)
  {
    // On an error the thumbnail is cleared to a black background, and the status text shows the
    // generic error message.
    this.attachmentView.thumbnailView.setImageParams((FetchImageParams)null);
    this.attachmentView.thumbnailView.setPlaceHolderDrawable(null);
    this.attachmentView.thumbnailView.setPlaceholderBackgroundResourceId(R.color.black);
    this.attachmentView.statusText.setText(R.string.generic_error_message);
  }

  public void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType)
  {
    // Playback start matters only when an inline player exists.
    if (this.attachmentView.inlineVideoPlayer.isPresent())
    {
      this.attachmentView.popOutReady = true;
      if (this.attachmentView.popOutRequested)
      {
        this.attachmentView.popOutReady = false;
        this.attachmentView.popOutRequested = false;
        this.attachmentView.startPopOut();
      }
    }
  }

  @Override
  public void onPauseRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction)
  {
    super.onPauseRequested(eventTriggerType, isUserAction);
    // Stops and starts are reported by the message's id, and only for inline players with a
    // listener.
    if ((this.attachmentView.inlineVideoPlayer.isPresent()) && (this.attachmentView.listener != null))
      this.attachmentView.listener.onVideoPlaybackEvent(this.attachmentView.message.id, eventTriggerType);
  }

  @Override
  public void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean loadStarted)
  {
    super.onPlayRequested(eventTriggerType, loadStarted);
    if ((this.attachmentView.inlineVideoPlayer.isPresent()) && (this.attachmentView.listener != null))
      this.attachmentView.listener.onVideoPlaybackEvent(this.attachmentView.message.id, eventTriggerType);
  }

  public void onVideoThumbnailReady(Bitmap bitmap)
  {
    // A null bitmap leaves the current thumbnail in place. Otherwise the frame replaces the
    // fetched image, shown as a placeholder over a transparent background.
    if (bitmap != null)
    {
      this.attachmentView.thumbnailView.setImageParams((FetchImageParams)null);
      this.attachmentView.thumbnailView.setPlaceHolderDrawable(new BitmapDrawable(this.attachmentView.getResources(), bitmap));
      this.attachmentView.thumbnailView.setPlaceholderBackgroundResourceId(R.color.transparent);
    }
  }

  public void onVideoCompleted(int positionMs)
  {
    if (this.attachmentView.videoAttachment != null)
    {
      // On completion the attachment's fetched thumbnail image is shown again.
      this.attachmentView.thumbnailView.setImageParams(this.attachmentView.getImageParams(this.attachmentView.videoAttachment));
      this.attachmentView.thumbnailView.setPlaceHolderDrawable(null);
      this.attachmentView.thumbnailView.setPlaceholderBackgroundResourceId(R.color.transparent);
    }
    if (this.attachmentView.inlineVideoPlayer.isPresent())
    {
      // On completion an inline player also collapses the pop-out, and the listener, if set, gets
      // a BY_ANDROID playback event.
      this.attachmentView.collapsePopOut();
      if (this.attachmentView.listener != null)
        this.attachmentView.listener.onVideoPlaybackEvent(this.attachmentView.message.id, VideoAnalytics.EventTriggerType.BY_ANDROID);
    }
  }
}
