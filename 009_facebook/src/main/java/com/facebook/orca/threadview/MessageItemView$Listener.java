/*
 * Callbacks a message row view raises when the user taps, long-presses or otherwise acts on parts
 * of a message, plus one query for the thread's photo items. MessageListAdapter$1 implements it by
 * passing each call to the adapter's own MessageListAdapter$Listener, renaming a few on the way,
 * and does nothing when no adapter listener is set.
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

import javax.annotation.Nullable;

public interface MessageItemView$Listener {
    /**
     * A query rather than an event; the adapter's implementation returns an empty list when it has
     * no listener.
     */
    public ImmutableList<PhotoMessageItem> getPhotoMessageItems();

    public void onEmailClicked(String email);

    public void onHeaderClicked();

    /**
     * The adapter forwards this as onListClicked.
     */
    public void onItemClicked();

    public void onMessageAnimationClicked(RowMessageItem item, AnimatableDrawable drawable);

    public void onMessageClicked(RowMessageItem messageItem);

    public void onMessageExpanded(RowMessageItem messageItem);

    /**
     * extra may be null; the adapter forwards the pair to onRowStateSaved.
     */
    public void onMessageExtraClicked(RowMessageItem message, @Nullable Parcelable extra);

    public void onMessageFailedClicked(RowMessageItem messageItem);

    public void onMessageLinkClicked(RowMessageItem message, Uri targetUri);

    /**
     * The returned boolean reports whether the long click was handled; the adapter answers it with
     * canHandleRow and returns false when it has no listener.
     */
    public boolean onMessageLongClicked(RowMessageItem messageItem);

    public void onMessageMenuRequested(RowMessageItem message);

    public void onMessageRemoteClicked(RowMessageItem message);

    public void onMessageRemoved(RowMessageItem message);

    public void onMessageSeenClicked(RowMessageItem message);

    public void onMessageShareClicked(RowMessageItem item, Share share);

    public void onOtherAttachmentClicked(OtherAttachmentData item);

    public void onPaymentCardsSelected(ImmutableList<PaymentCard> cardList, String defaultPaymentCardId, String messageGroupUuid);

    public void onPhoneNumberClicked(String phoneNumber);

    public void onRetryClicked();

    public void onTextClicked(String text);

    public void onUrlClicked(String url);

    public void onAttributionClicked(AttributionViewData attributionViewData);

    public void onVideoAttachmentClicked(VideoAttachmentData videoAttachmentData);

    public void onVideoPlaybackEvent(String attachmentId, VideoAnalytics.EventTriggerType eventTriggerType);

    public void onFooterClicked();
}
