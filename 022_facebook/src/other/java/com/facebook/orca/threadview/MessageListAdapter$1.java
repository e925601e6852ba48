/*
 * Forwards every MessageItemView$Listener callback raised by a message row to the adapter's
 * listener, with its arguments unchanged, and does nothing when that listener is null. The
 * listener is read from the adapter on each call, so setting or clearing it later takes effect on
 * the next event without replacing this object. The two methods that return a value fall back to a
 * default when no listener is set: false for a long click and an empty list for photo items.
 */
package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.maps.MapImage;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.collect.ImmutableList;

class MessageListAdapter$1 implements MessageItemView$Listener {
    /**
     * Holding the adapter lets the listener be looked up at event time rather than captured once.
     */
    final MessageListAdapter adapter;

    MessageListAdapter$1(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override
    public void onMessageClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageClicked(rowMessageItem);
        }
    }

    /**
     * Returns the listener's answer, or false when no listener is set.
     */
    @Override
    public boolean onMessageLongClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            // The cast selects the listener's onRowLongClicked(RowItem), which accepts any row
            // type.
            return this.adapter.listener.onRowLongClicked((RowItem) rowMessageItem);
        }
        return false;
    }

    @Override
    public void onShareClicked(RowMessageItem rowMessageItem, Share share) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onShareClicked(rowMessageItem, share);
        }
    }

    /**
     * The selection is passed on as is; this class keeps no selection state of its own.
     */
    @Override
    public void onMessageSelected(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageSelected(rowMessageItem);
        }
    }

    @Override
    public void onTextClicked(String str) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onTextClicked(str);
        }
    }

    /**
     * The event string and the trigger type are handed over untouched.
     */
    @Override
    public void onVideoEvent(String str, VideoAnalytics.EventTriggerType eventTriggerType) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onVideoEvent(str, eventTriggerType);
        }
    }

    @Override
    public void onTextLongClicked(String str) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onTextLongClicked(str);
        }
    }

    @Override
    public void onUserInteraction() {
        if (this.adapter.listener != null) {
            this.adapter.listener.onUserInteraction();
        }
    }

    @Override
    public void onVideoClicked(RowMessageItem rowMessageItem, VideoAttachmentData videoAttachmentData) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onVideoClicked(rowMessageItem, videoAttachmentData);
        }
    }

    /**
     * The listener's method takes the general RowItem type here, so the message row is passed as
     * one.
     */
    @Override
    public void onParcelableClicked(RowMessageItem rowMessageItem, Parcelable parcelable) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onParcelableClicked(rowMessageItem, parcelable);
        }
    }

    @Override
    public void onMessageTextClicked(RowMessageItem rowMessageItem, String str) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageTextClicked(rowMessageItem, str);
        }
    }

    /**
     * The retry is only forwarded; any resend is left to the listener.
     */
    @Override
    public void onMessageRetryClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageRetryClicked(rowMessageItem);
        }
    }

    @Override
    public void onSenderClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onSenderClicked(rowMessageItem);
        }
    }

    @Override
    public void onAnimatedImageClicked(RowMessageItem rowMessageItem, BitmapAnimationDrawable bitmapAnimationDrawable) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAnimatedImageClicked(rowMessageItem, bitmapAnimationDrawable);
        }
    }

    @Override
    public void onMapClicked(RowMessageItem rowMessageItem, MapImage mapImage) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMapClicked(rowMessageItem, mapImage);
        }
    }

    @Override
    public void onReceiptClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onReceiptClicked(rowMessageItem);
        }
    }

    /**
     * Details and forward actions follow the same null-guarded pass-through as the clicks above.
     */
    @Override
    public void onMessageDetailsClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageDetailsClicked(rowMessageItem);
        }
    }

    @Override
    public void onMessageForwardClicked(RowMessageItem rowMessageItem) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onMessageForwardClicked(rowMessageItem);
        }
    }

    @Override
    public void onTextSelected(String str) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onTextSelected(str);
        }
    }

    @Override
    public void onAttachmentClicked(RowMessageItem rowMessageItem, Attachment attachment) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onAttachmentClicked(rowMessageItem, attachment);
        }
    }

    /**
     * Without a listener this returns an empty immutable list rather than null, so callers can
     * iterate the result directly.
     */
    @Override
    public ImmutableList<PhotoMessageItem> getPhotoMessageItems() {
        if (this.adapter.listener != null) {
            return this.adapter.listener.getPhotoMessageItems();
        }
        return ImmutableList.of();
    }
}
