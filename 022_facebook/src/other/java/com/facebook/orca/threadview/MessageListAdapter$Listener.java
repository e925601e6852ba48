/*
 * Callbacks through which the message list adapter reports row events to its owner. These cover
 * clicks and long clicks on rows, text, senders, receipts, attachments, maps, videos and shares,
 * plus retry, forward, details and button actions. The adapter's forwarding classes call these
 * only while a listener is set. Two methods return values: onRowLongClicked returns a boolean and
 * getPhotoMessageItems returns a photo list. The forwarders substitute false and an empty list
 * when there is no listener. onParcelableClicked, onVideoClicked and onRowLongClicked take the
 * general RowItem type.
 */
package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.maps.MapImage;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.share.Share;
import com.facebook.orca.photos.view.PhotoMessageItem;
import com.facebook.ui.images.webp.BitmapAnimationDrawable;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.collect.ImmutableList;

public interface MessageListAdapter$Listener {
    void onUserInteraction();

    void onParcelableClicked(RowItem rowItem, Parcelable parcelable);

    void onVideoClicked(RowItem rowItem, VideoAttachmentData videoAttachmentData);

    void onMessageClicked(RowMessageItem rowMessageItem);

    void onMapClicked(RowMessageItem rowMessageItem, MapImage mapImage);

    void onAttachmentClicked(RowMessageItem rowMessageItem, Attachment attachment);

    void onShareClicked(RowMessageItem rowMessageItem, Share share);

    void onAnimatedImageClicked(RowMessageItem rowMessageItem, BitmapAnimationDrawable bitmapAnimationDrawable);

    void onMessageTextClicked(RowMessageItem rowMessageItem, String str);

    void onTextClicked(String str);

    void onVideoEvent(String str, VideoAnalytics.EventTriggerType eventTriggerType);

    boolean onRowLongClicked(RowItem rowItem);

    void onButtonClicked();

    void onMessageSelected(RowMessageItem rowMessageItem);

    void onTextLongClicked(String str);

    ImmutableList<PhotoMessageItem> getPhotoMessageItems();

    void onMessageRetryClicked(RowMessageItem rowMessageItem);

    void onTextSelected(String str);

    void onSenderClicked(RowMessageItem rowMessageItem);

    void onReceiptClicked(RowMessageItem rowMessageItem);

    void onMessageDetailsClicked(RowMessageItem rowMessageItem);

    void onMessageForwardClicked(RowMessageItem rowMessageItem);
}
