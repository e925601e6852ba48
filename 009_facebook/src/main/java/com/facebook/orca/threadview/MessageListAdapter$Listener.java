/*
 * Callbacks the message list adapter raises to its owner, who sets them as the adapter's listener
 * field. Row events arrive through MessageListAdapter$1, admin-message clicks through $2, and
 * load-more clicks and long presses through $3 and $4, each checking for a null listener first.
 * Two methods return values: canHandleRow and onRowLongClicked report whether a long press was
 * handled, and getPhotoMessageItems supplies the photos the rows ask for.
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

public interface MessageListAdapter$Listener {
    /**
     * Called from a message row's long click with the row as a RowItem; the result goes back to
     * the row view as its handled flag.
     */
    public boolean canHandleRow(RowItem row);

    public ImmutableList<PhotoMessageItem> getPhotoMessageItems();

    public void onAttributionClicked(AttributionViewData attributionViewData);

    public void onEmailClicked(String email);

    public void onFooterClicked();

    public void onHeaderClicked();

    public void onListClicked();

    public void onLoadMoreClicked();

    public void onMessageAnimationClicked(RowMessageItem item, AnimatableDrawable drawable);

    public void onMessageClicked(RowMessageItem messageItem);

    public void onMessageExpanded(RowMessageItem messageItem);

    public void onMessageFailedClicked(RowMessageItem messageItem);

    public void onMessageLinkClicked(RowMessageItem message, Uri targetUri);

    public void onMessageMenuRequested(RowMessageItem message);

    public void onMessageRemoteClicked(RowMessageItem message);

    public void onMessageRemoved(RowMessageItem message);

    public void onMessageSeenClicked(RowMessageItem message);

    public void onMessageShareClicked(RowMessageItem item, Share share);

    public void onOtherAttachmentClicked(OtherAttachmentData item);

    public void onPaymentCardsSelected(ImmutableList<PaymentCard> cardList, String defaultPaymentCardId, String messageGroupUuid);

    public void onPhoneNumberClicked(String phoneNumber);

    public void onRetryClicked();

    /**
     * Called from the adapter's own long-click listener with no row attached; its result is that
     * listener's return value.
     */
    public boolean onRowLongClicked();

    /**
     * Receives the Parcelable a row view passes through onMessageExtraClicked, which may be null.
     */
    public void onRowStateSaved(RowItem row, Parcelable state);

    public void onTextClicked(String text);

    public void onUrlClicked(String url);

    public void onVideoAttachmentClicked(VideoAttachmentData videoAttachmentData);

    public void onVideoPlaybackEvent(String attachmentId, VideoAnalytics.EventTriggerType eventTriggerType);
}
