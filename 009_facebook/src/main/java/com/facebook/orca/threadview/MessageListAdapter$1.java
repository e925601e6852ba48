/*
 * Bridges row views to the adapter's listener: each MessageItemView$Listener callback is passed to
 * MessageListAdapter$Listener with the same arguments, after checking that the adapter currently
 * has a listener. Most calls keep their name, but onItemClicked becomes onListClicked,
 * onMessageExtraClicked becomes onRowStateSaved and onMessageLongClicked becomes canHandleRow.
 * When the listener is null, void callbacks are dropped and the two queries fall back to false and
 * an empty list.
 */
package com.facebook.orca.threadview;

import android.net.Uri;
import android.os.Parcelable;

import com.facebook.imagepipeline.animated.base.AnimatableDrawable;
import com.facebook.messaging.attachments.OtherAttachmentData;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.attributionview.AttributionViewData;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.collect.ImmutableList;

class MessageListAdapter$1 implements MessageItemView$Listener {
    /**
     * Enclosing adapter; its listener field is read on every call rather than captured here, so a
     * listener set or cleared after construction takes effect at once.
     */
    final MessageListAdapter adapter;

    MessageListAdapter$1(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAttributionClicked(AttributionViewData content) {
        // Every forwarder repeats this guard: with no listener the event is dropped silently, so
        // row views can fire callbacks before the adapter is wired up.
        if(adapter.listener != null) {
            adapter.listener.onAttributionClicked(content);
        }
    }

    @Override
    public final void onEmailClicked(String email) {
        if(adapter.listener != null) {
            adapter.listener.onEmailClicked(email);
        }
    }

    @Override
    public final void onFooterClicked() {
        if(adapter.listener != null) {
            adapter.listener.onFooterClicked();
        }
    }

    @Override
    public final void onHeaderClicked() {
        if(adapter.listener != null) {
            adapter.listener.onHeaderClicked();
        }
    }

    @Override
    public final void onItemClicked() {
        if(adapter.listener != null) {
            // Renamed here: a tap on the item goes to the list-level callback.
            adapter.listener.onListClicked();
        }
    }

    @Override
    public final void onMessageAnimationClicked(RowMessageItem item, AnimatableDrawable drawable) {
        if(adapter.listener != null) {
            adapter.listener.onMessageAnimationClicked(item, drawable);
        }
    }

    @Override
    public final void onMessageClicked(RowMessageItem messageItem) {
        if(adapter.listener != null) {
            adapter.listener.onMessageClicked(messageItem);
        }
    }

    @Override
    public final void onMessageExpanded(RowMessageItem messageItem) {
        if(adapter.listener != null) {
            adapter.listener.onMessageExpanded(messageItem);
        }
    }

    @Override
    public final void onMessageExtraClicked(RowMessageItem message, Parcelable extra) {
        if(adapter.listener != null) {
            adapter.listener.onRowStateSaved(message, extra);
        }
    }

    @Override
    public final void onMessageFailedClicked(RowMessageItem messageItem) {
        if(adapter.listener != null) {
            adapter.listener.onMessageFailedClicked(messageItem);
        }
    }

    @Override
    public final void onMessageLinkClicked(RowMessageItem message, Uri targetUri) {
        // Link clicks carry both the message and the target Uri, unlike onUrlClicked, which passes
        // only a string.
        if(adapter.listener != null) {
            adapter.listener.onMessageLinkClicked(message, targetUri);
        }
    }

    @Override
    public final boolean onMessageLongClicked(RowMessageItem messageItem) {
        // A long click is answered by canHandleRow, with the message widened to RowItem; a missing
        // listener yields false, so the long click is reported as not handled.
        return adapter.listener != null ? adapter.listener.canHandleRow((RowItem) messageItem) : false;
    }

    @Override
    public final void onMessageMenuRequested(RowMessageItem message) {
        if(adapter.listener != null) {
            adapter.listener.onMessageMenuRequested(message);
        }
    }

    @Override
    public final void onMessageRemoved(RowMessageItem message) {
        if(adapter.listener != null) {
            adapter.listener.onMessageRemoved(message);
        }
    }

    @Override
    public final void onMessageRemoteClicked(RowMessageItem message) {
        if(adapter.listener != null) {
            adapter.listener.onMessageRemoteClicked(message);
        }
    }

    @Override
    public final void onMessageSeenClicked(RowMessageItem message) {
        if(adapter.listener != null) {
            adapter.listener.onMessageSeenClicked(message);
        }
    }

    @Override
    public final void onMessageShareClicked(RowMessageItem item, Share share) {
        if(adapter.listener != null) {
            adapter.listener.onMessageShareClicked(item, share);
        }
    }

    @Override
    public final void onOtherAttachmentClicked(OtherAttachmentData item) {
        if(adapter.listener != null) {
            adapter.listener.onOtherAttachmentClicked(item);
        }
    }

    @Override
    public final void onPaymentCardsSelected(ImmutableList<PaymentCard> cardList, String defaultPaymentCardId, String messageGroupUuid) {
        // All three arguments pass through unchanged; nothing here checks or defaults the card
        // list or the ids.
        if(adapter.listener != null) {
            adapter.listener.onPaymentCardsSelected(cardList, defaultPaymentCardId, messageGroupUuid);
        }
    }

    @Override
    public final void onPhoneNumberClicked(String phoneNumber) {
        if(adapter.listener != null) {
            adapter.listener.onPhoneNumberClicked(phoneNumber);
        }
    }

    @Override
    public final void onRetryClicked() {
        if(adapter.listener != null) {
            adapter.listener.onRetryClicked();
        }
    }

    @Override
    public final void onTextClicked(String text) {
        if(adapter.listener != null) {
            adapter.listener.onTextClicked(text);
        }
    }

    @Override
    public final void onUrlClicked(String url) {
        if(adapter.listener != null) {
            adapter.listener.onUrlClicked(url);
        }
    }

    @Override
    public final void onVideoAttachmentClicked(VideoAttachmentData attachment) {
        if(adapter.listener != null) {
            adapter.listener.onVideoAttachmentClicked(attachment);
        }
    }

    @Override
    public final void onVideoPlaybackEvent(String attachmentId, VideoAnalytics.EventTriggerType eventTriggerType) {
        // The attachment id and trigger type are forwarded as given, with no filtering at this
        // level.
        if(adapter.listener != null) {
            adapter.listener.onVideoPlaybackEvent(attachmentId, eventTriggerType);
        }
    }

    @Override
    public final ImmutableList<PhotoMessageItem> getPhotoMessageItems() {
        // Returns an empty immutable list instead of null when no listener is set, so callers can
        // iterate the result without a null check.
        return adapter.listener != null ? adapter.listener.getPhotoMessageItems() : ImmutableList.of();
    }
}
