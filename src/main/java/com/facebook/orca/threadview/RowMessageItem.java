/*
 * Holds one message row: fields set at construction never change, while the view state (details
 * shown, map visibility and mode, animation info) is changed by setters that report to at most one
 * listener. setShowDetails and setMapVisibility report only a real change, but
 * setAnimatingItemInfo reports on every call. Details and animation changes go to onStatusUpdated,
 * and map changes go to onContentUpdated. With no listener set, changes are only stored and read
 * back by the getters.
 */
package com.facebook.orca.threadview;

import com.facebook.maps.MapImage$VisibilityMode;
import com.facebook.messaging.attachments.AudioAttachmentData;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.send.SendError;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.widget.animatablelistview.AnimatingItemInfo;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The row of one message in a thread view. The message and how it is grouped with its neighbours
 * are fixed; what the row shows around it (details, the map, an animation) can change, and the
 * bound {@link MessageItemView} is told through its data listener.
 */
public class RowMessageItem implements RowItem {
  public final Message message;
  /**
   * buildRows passes the message id here and its offline threading id as the alternate key; either
   * can be null.
   */
  @Nullable public final Object primaryKey;
  @Nullable public final Object alternateKey;
  public final RowMessageItem$Grouping grouping;
  public final RowItemDeliveryState deliveryState;
  public final boolean isOutgoing;
  public final boolean isExpanded;
  @Nullable public final ImmutableList<ThreadParticipant> receipts;
  @Nullable public final AudioAttachmentData audioAttachment;
  @Nullable public final RowMessageItem$PaymentInfo paymentInfo;
  /**
   * Read through showsSender(); buildRows sets it only for others' messages that start a run, not
   * for grouped or outgoing ones.
   */
  private final boolean showsSender;
  private final boolean highlighted;

  private boolean showDetails;
  /**
   * Stays 0 until setMapVisibility runs, which is the value of View.VISIBLE.
   */
  private int mapVisibility;
  @Nullable private MapImage$VisibilityMode mapVisibilityMode;
  @Nullable private AnimatingItemInfo animatingItemInfo;
  /**
   * There is only one listener: a new call replaces the old one, and null detaches it so the
   * setters stop notifying.
   */
  @Nullable private RowMessageItem$MessageItemViewDataListener dataListener;

  public RowMessageItem(
      Message message,
      @Nullable Object primaryKey,
      @Nullable Object alternateKey,
      RowMessageItem$Grouping grouping,
      RowItemDeliveryState deliveryState,
      boolean isOutgoing,
      boolean isExpanded,
      boolean showsSender,
      boolean highlighted,
      @Nullable ImmutableList<ThreadParticipant> receipts,
      @Nullable AudioAttachmentData audioAttachment,
      @Nullable RowMessageItem$PaymentInfo paymentInfo) {
    this.message = message;
    this.primaryKey = primaryKey;
    this.alternateKey = alternateKey;
    this.grouping = grouping;
    this.deliveryState = deliveryState;
    this.isOutgoing = isOutgoing;
    this.isExpanded = isExpanded;
    this.showsSender = showsSender;
    this.highlighted = highlighted;
    this.receipts = receipts;
    this.audioAttachment = audioAttachment;
    this.paymentInfo = paymentInfo;
  }

  public final Message getMessage() {
    return message;
  }

  @Override
  public final RowType getRowType() {
    return RowType.MESSAGE;
  }

  @Override
  public final RowViewType getRowViewType() {
    return RowViewType.MESSAGE;
  }

  /**
   * From the message id, or its offline threading id while it has none yet.
   */
  @Override
  public final long getItemId() {
    // The id changes once the server id arrives: a row first keyed by offline id "abc" gets
    // "abc".hashCode(), and later the hash of its message id. The int hash is widened to long.
    String key = message.id != null ? message.id : message.offlineThreadingId;
    // With neither id set, this returns Long.MIN_VALUE, the value receipt, spacer, divider and
    // typing rows also return.
    return key != null ? key.hashCode() : Long.MIN_VALUE;
  }

  public final boolean showsSender() {
    return showsSender;
  }

  public final boolean isHighlighted() {
    return highlighted;
  }

  public final boolean isFromViewer() {
    return isOutgoing;
  }

  /**
   * Why the message failed to send; null when it did not fail.
   */
  @Nullable
  public final SendError getError() {
    return message.sendError;
  }

  public final void setMessageItemViewDataListener(
      @Nullable RowMessageItem$MessageItemViewDataListener listener) {
    this.dataListener = listener;
  }

  public final boolean isShowDetails() {
    return showDetails;
  }

  public final void setShowDetails(boolean showDetails) {
    // Setting the current value again does nothing, so the view is not refreshed for a no-op.
    if (this.showDetails != showDetails) {
      this.showDetails = showDetails;
      if (dataListener != null) {
        dataListener.onStatusUpdated();
      }
    }
  }

  /**
   * @param visibility a {@link android.view.View} visibility for the location map of the message
   */
  public final void setMapVisibility(int visibility, MapImage$VisibilityMode mode) {
    // A change in either part counts: the same visibility with a new mode still stores both and
    // notifies.
    if (this.mapVisibility != visibility || this.mapVisibilityMode != mode) {
      this.mapVisibility = visibility;
      this.mapVisibilityMode = mode;
      if (dataListener != null) {
        dataListener.onContentUpdated();
      }
    }
  }

  public final int getMapVisibility() {
    return mapVisibility;
  }

  @Nullable
  public final MapImage$VisibilityMode getMapVisibilityMode() {
    return mapVisibilityMode;
  }

  @Nullable
  public final AnimatingItemInfo getAnimatingItemInfo() {
    return animatingItemInfo;
  }

  public final void setAnimatingItemInfo(@Nullable AnimatingItemInfo animatingItemInfo) {
    // Unlike the other setters, there is no equality check: every call notifies the listener, even
    // with null or the same info.
    this.animatingItemInfo = animatingItemInfo;
    if (dataListener != null) {
      dataListener.onStatusUpdated();
    }
  }
}
