/*
 * Tracks the last outgoing message in the SENT delivery state across calls and calls playSound
 * only when a later one appears in the same thread. Each call scans the given rows, then compares
 * the result with the stored message. The first message found, or one from a different thread,
 * only becomes the new baseline and makes no sound.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.common.util.MessengerSoundUtil;
import com.google.common.base.Objects;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Plays a delivery sound when a newer sent message shows up in the same thread.
 */
public class MessageDeliveryStatesSoundHelper {
  private final MessengerSoundUtil messengerSoundUtil;
  /**
   * Baseline shared between calls; null until a call finds a SENT outgoing row, then replaced by a
   * message from another thread or with a larger timestamp.
   */
  private @Nullable Message lastSentMessage;

  private static MessageDeliveryStatesSoundHelper createInstance(InjectorLike injector) {
    return new MessageDeliveryStatesSoundHelper(
        (MessengerSoundUtil) MessengerSoundUtil.getInstance(injector));
  }

  public static MessageDeliveryStatesSoundHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MessageDeliveryStatesSoundHelper(MessengerSoundUtil messengerSoundUtil) {
    this.messengerSoundUtil = messengerSoundUtil;
  }

  public final void playDeliverySound(List<RowItem> items) {
    Message latestDeliveredMessage = getLatestDeliveredMessage(items);
    if (latestDeliveredMessage == null) {
      return;
    }

    // A first sighting or a thread switch only resets the baseline, so the first SENT message seen
    // in a thread makes no sound.
    if (lastSentMessage == null ||
        !Objects.equal(lastSentMessage.threadKey, latestDeliveredMessage.threadKey)) {
      lastSentMessage = latestDeliveredMessage;
      return;
    }

    // Strictly greater only: stored 1000, found 1500 plays; finding 1000 again, or 900, leaves the
    // baseline unchanged and plays nothing.
    if (latestDeliveredMessage.timestampMs > lastSentMessage.timestampMs) {
      lastSentMessage = latestDeliveredMessage;
      messengerSoundUtil.playSound(
          String.valueOf(MessagesBroadcaster.ThreadUpdateCause.DELIVERY_RECEIPT)
              + lastSentMessage.clientMessageId);
    }
  }

  private Message getLatestDeliveredMessage(List<RowItem> items) {
    Message latestDeliveredMessage = null;
    for (RowItem item : items) {
      if (item instanceof RowMessageItem) {
        RowMessageItem rowMessageItem = (RowMessageItem) item;
        // Later matches overwrite earlier ones, so the result is the last matching row in list
        // order, not the largest timestamp; an empty list or no match gives null.
        if (rowMessageItem.isOutgoing &&
            rowMessageItem.deliveryState == RowItemDeliveryState.SENT) {
          latestDeliveredMessage = rowMessageItem.message;
        }
      }
    }
    return latestDeliveredMessage;
  }

}
