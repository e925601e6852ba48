/*
 * Listener given to the video attachment view that routes its events back to the owning
 * MessageItemView. Text, URL, item, video-click and playback events go to the item view's listener
 * and are dropped while it is null. Retry, selection and long press call item view methods
 * directly, whether or not a listener exists.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.video.analytics.VideoAnalytics;

class MessageItemView$19 implements ThreadViewVideoAttachmentView$Listener {
    final MessageItemView itemView;

    MessageItemView$19(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    @Override
    public final void onTextClicked(String text) {
        if (this.itemView.listener != null) {
            this.itemView.listener.onTextClicked(text);
        }
    }

    @Override
    public final void onUrlClicked(String url) {
        if (this.itemView.listener != null) {
            this.itemView.listener.onUrlClicked(url);
        }
    }

    @Override
    public final void onItemClicked() {
        if (this.itemView.listener != null) {
            this.itemView.listener.onItemClicked();
        }
    }

    @Override
    public final void onVideoAttachmentClicked(VideoAttachmentData videoAttachmentData) {
        // The video data is passed on as is; the row item is not part of the call.
        if (this.itemView.listener != null) {
            RowMessageItem rowMessageItem = this.itemView.rowMessageItem;
            this.itemView.listener.onVideoAttachmentClicked(videoAttachmentData);
        }
    }

    @Override
    public final void onRetryClicked() {
        // Retry goes straight to retrySend, the same path the retry button in MessageItemView$15$1
        // takes.
        this.itemView.retrySend();
    }

    @Override
    public final void onVideoAttachmentSelected(VideoAttachmentData videoAttachmentData) {
        this.itemView.handleVideoAttachmentSelected(videoAttachmentData);
    }

    /**
     * A long press on the video gets the same handling as one on the row.
     */
    @Override
    public final void onLongClicked(VideoAttachmentData videoAttachmentData) {
        // The boolean returned by handleLongClick is discarded, since this callback returns void.
        this.itemView.handleLongClick();
    }

    @Override
    public final void onVideoPlaybackEvent(String messageId, VideoAnalytics.EventTriggerType eventTriggerType) {
        // The message id and trigger type are forwarded unchanged for playback tracking by the
        // listener.
        if (this.itemView.listener != null) {
            this.itemView.listener.onVideoPlaybackEvent(messageId, eventTriggerType);
        }
    }
}
