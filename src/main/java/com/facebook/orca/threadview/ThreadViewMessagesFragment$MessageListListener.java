/*
 * Each list callback does one or more of a few things: it logs a row click through the fragment's
 * static onRowItemClick, marks the message selected in the adapter's detail view manager and
 * rebinds the list, starts an activity for a link, address or number through open(), shows the
 * send error dialog, or asks the fragment to render the thread again with refreshMessages().
 * Callbacks with empty bodies ignore their event. Both boolean callbacks answer false.
 */
package com.facebook.orca.threadview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.imagepipeline.animated.base.AnimatableDrawable;
import com.facebook.messaging.attachments.OtherAttachmentData;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.attributionview.AttributionViewData;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.share.Share;
import com.facebook.messaging.payment.model.PaymentCard;
import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.facebook.orca.send.ui.SendDialogUtils;
import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What the user does on the rows of the thread's message list: a tap on a message opens or
 * closes its details, links, numbers and addresses open in the app that handles them, a tap on
 * "see earlier messages" renders the thread again, one on a message that failed to send tells why;
 * the rest is logged as a row click.
 */
class ThreadViewMessagesFragment$MessageListListener implements MessageListAdapter$Listener {
  /**
   * Tag for the warning logged when no app takes an intent; it is the same string the fragment
   * logs under.
   */
  private static final String TAG = "ThreadViewMessagesFragment";

  private final ThreadViewMessagesFragment fragment;
  private final MessageListAdapter adapter;

  ThreadViewMessagesFragment$MessageListListener(
      ThreadViewMessagesFragment fragment, MessageListAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
  }

  /**
   * startActivity throws ActivityNotFoundException when no app handles the intent; catching it
   * turns a tap on a link nothing can open into a logged warning instead of an uncaught exception.
   */
  private void open(Intent intent) {
    try {
      fragment.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      BLog.warn(TAG, "No activity for " + intent, e);
    }
  }

  /**
   * The adapter is told its data changed so rows already on screen are bound again and show the
   * new selection.
   */
  private void toggleDetails(RowMessageItem messageItem) {
    adapter.getMessageDetailViewManager().setSelectedMessage(messageItem.message);
    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean canHandleRow(RowItem row) {
    // Only logs the click; answering false tells the adapter this listener takes no row over.
    ThreadViewMessagesFragment.onRowItemClick(fragment, row);
    return false;
  }

  @Override
  public ImmutableList<PhotoMessageItem> getPhotoMessageItems() {
    // No earlier photos are offered from here, so the list is empty on every call.
    return ImmutableList.of();
  }

  @Override
  public void onAttributionClicked(AttributionViewData attributionViewData) {
  }

  @Override
  public void onEmailClicked(String email) {
    open(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
  }

  @Override
  public void onFooterClicked() {
  }

  @Override
  public void onHeaderClicked() {
  }

  @Override
  public void onListClicked() {
  }

  @Override
  public void onLoadMoreClicked() {
    // This is also the path ThreadViewLoadMoreController takes on an over-scroll, since it calls
    // the adapter's listener, which is this object.
    fragment.refreshMessages();
  }

  @Override
  public void onMessageAnimationClicked(RowMessageItem item, AnimatableDrawable drawable) {
    ThreadViewMessagesFragment.onRowItemClick(fragment, item);
  }

  @Override
  public void onMessageClicked(RowMessageItem messageItem) {
    // The click is logged before the details change, so the event is sent even if toggling fails.
    ThreadViewMessagesFragment.onRowItemClick(fragment, messageItem);
    toggleDetails(messageItem);
  }

  @Override
  public void onMessageExpanded(RowMessageItem messageItem) {
    // Expanding, like a tap on the seen marker, toggles details without logging a click.
    toggleDetails(messageItem);
  }

  /**
   * A tap on a message that failed to send tells why it failed.
   */
  @Override
  public void onMessageFailedClicked(RowMessageItem messageItem) {
    ThreadViewMessagesFragment.onRowItemClick(fragment, messageItem);
    SendError error = messageItem.getError();
    // Either the error or its message may be null; then only the click is logged and no dialog
    // appears.
    if (error != null && error.message != null) {
      SendDialogUtils.getInstance(FbInjector.get(fragment.getContext()))
          .showErrorDialog(fragment.getContext(), error.message, messageItem.message.id);
    }
  }

  @Override
  public void onMessageLinkClicked(RowMessageItem message, Uri targetUri) {
    open(new Intent(Intent.ACTION_VIEW, targetUri));
  }

  @Override
  public void onMessageMenuRequested(RowMessageItem message) {
    ThreadViewMessagesFragment.onRowItemClick(fragment, message);
  }

  @Override
  public void onMessageRemoteClicked(RowMessageItem message) {
    ThreadViewMessagesFragment.onRowItemClick(fragment, message);
  }

  @Override
  public void onMessageRemoved(RowMessageItem message) {
    // A removed message is dropped from view by rendering the thread again.
    fragment.refreshMessages();
  }

  @Override
  public void onMessageSeenClicked(RowMessageItem message) {
    toggleDetails(message);
  }

  @Override
  public void onMessageShareClicked(RowMessageItem item, Share share) {
    // Shares without a URL open nothing; Uri.parse does no checking, so a malformed URL reaches
    // open() as it is.
    if (share.url != null) {
      open(new Intent(Intent.ACTION_VIEW, Uri.parse(share.url)));
    }
  }

  @Override
  public void onOtherAttachmentClicked(OtherAttachmentData item) {
  }

  @Override
  public void onPaymentCardsSelected(
      ImmutableList<PaymentCard> cardList, String defaultPaymentCardId, String messageGroupUuid) {
  }

  @Override
  public void onPhoneNumberClicked(String phoneNumber) {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    open(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
  }

  @Override
  public void onRetryClicked() {
    fragment.refreshMessages();
  }

  @Override
  public boolean onRowLongClicked() {
    // The long press is never consumed here.
    return false;
  }

  @Override
  public void onRowStateSaved(RowItem row, @Nullable Parcelable state) {
  }

  @Override
  public void onTextClicked(String text) {
  }

  @Override
  public void onUrlClicked(String url) {
    open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  @Override
  public void onVideoAttachmentClicked(VideoAttachmentData videoAttachmentData) {
  }

  @Override
  public void onVideoPlaybackEvent(String attachmentId, VideoAnalytics.EventTriggerType eventTriggerType) {
  }
}
