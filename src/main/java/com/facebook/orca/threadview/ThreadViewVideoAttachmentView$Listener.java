package com.facebook.orca.threadview;

import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.video.analytics.VideoAnalytics;

/**
 * What a video attachment view tells the message row that holds it: taps on its text, links and
 * item, a play or a long press of the video, a retry of a failed send, and the starts and stops
 * of inline playback.
 */
public interface ThreadViewVideoAttachmentView$Listener {
  void onTextClicked(String text);

  void onUrlClicked(String url);

  void onItemClicked();

  /** The video is to be played outside the row. */
  void onVideoAttachmentClicked(VideoAttachmentData videoAttachmentData);

  void onRetryClicked();

  void onVideoAttachmentSelected(VideoAttachmentData videoAttachmentData);

  void onLongClicked(VideoAttachmentData videoAttachmentData);

  /** An inline playback of the message's video started or stopped, for the given reason. */
  void onVideoPlaybackEvent(String messageId, VideoAnalytics.EventTriggerType eventTriggerType);
}
