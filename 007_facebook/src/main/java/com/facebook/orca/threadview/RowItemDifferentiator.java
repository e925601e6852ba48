/*
 * Tells a diff library whether two RowItems differ, so that changed rows in a thread list can be
 * found. isDifferent hands off to areRowItemsEqual, which returns true when the rows differ. It
 * picks a check by the runtime type of the pair, and a pair of different types, or of a type with
 * no branch, counts as different. The helpers use two conventions: the message, receipt and typing
 * helpers and areMessagesEqual return true when the items match, while the spacer,
 * timestamp-divider and hot-like helpers return true when they differ. The only state is
 * useAlternateKey, which picks the key that message rows are compared by.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.attachments.AudioAttachmentData;
import com.facebook.messaging.model.messages.Message;
import com.google.common.base.Objects;

import difflib.Differentiator;

import javax.inject.Inject;

public class RowItemDifferentiator implements Differentiator<RowItem> {
   /**
    * When true, message rows are compared by alternateKey instead of primaryKey; it is false by
    * default.
    */
   private boolean useAlternateKey;

   private static RowItemDifferentiator create() {
      return new RowItemDifferentiator();
   }

   public final boolean isDifferent(RowItem left, RowItem right) {
      return this.areRowItemsEqual(left, right);
   }

   @Inject
   public RowItemDifferentiator() {
   }

   /**
    * Returns a new instance on every call, so the key flag belongs to each instance separately.
    */
   public static RowItemDifferentiator getInstance() {
      return create();
   }

   public final void setUseAlternateKey(boolean useAlternateKey) {
      this.useAlternateKey = useAlternateKey;
   }

   // Returns true when the two rows differ.
   private boolean areRowItemsEqual(RowItem left, RowItem right) {
      // Starts as "different"; only a matching branch can change it.
      boolean result = true;
      if(left instanceof RowMessageItem && right instanceof RowMessageItem) {
         if(this.areMessageItemsEqual((RowMessageItem)left, (RowMessageItem)right)) {
            result = false;
         }
      } else if(left instanceof RowReceiptItem && right instanceof RowReceiptItem) {
         if(areReceiptItemsEqual((RowReceiptItem)left, (RowReceiptItem)right)) {
            result = false;
         }
      } else if(left instanceof RowTypingItem && right instanceof RowTypingItem) {
         if(areTypingItemsEqual((RowTypingItem)left, (RowTypingItem)right)) {
            result = false;
         }
      } else if(left instanceof SimpleRowItem && right instanceof SimpleRowItem) {
         // Simple rows match when their view types match; no other field is compared.
         if(left.getRowViewType() == right.getRowViewType()) {
            result = false;
         }
      } else if(left instanceof RowSpacerItem && right instanceof RowSpacerItem) {
         // A spacer wraps another row, and the result comes from comparing the two wrapped rows
         // recursively, using the same "true means different" convention.
         result = this.areSpacerItemsEqual((RowSpacerItem)left, (RowSpacerItem)right);
      } else if(left instanceof RowHotLikePreviewItem && right instanceof RowHotLikePreviewItem) {
         result = areHotLikePreviewsEqual((RowHotLikePreviewItem)left, (RowHotLikePreviewItem)right);
      } else if(left instanceof RowTimestampDividerItem && right instanceof RowTimestampDividerItem) {
         result = areTimestampDividersEqual((RowTimestampDividerItem)left, (RowTimestampDividerItem)right);
      }
      return result;
   }

   private boolean areMessageItemsEqual(RowMessageItem leftRow, RowMessageItem rightRow) {
      Message newMessage = leftRow.getMessage();
      Message prevMessage = rightRow.getMessage();

      // Message rows match only if every check below passes; any single mismatch makes this return
      // false, so the rows count as different.
      boolean result = areMessagesEqual(newMessage, prevMessage);
      boolean sameGrouping = false;
      Object leftKey = this.useAlternateKey?leftRow.alternateKey:leftRow.primaryKey;
      Object rightKey = this.useAlternateKey?rightRow.alternateKey:rightRow.primaryKey;
      // Keys count as the same when both are null or when both are non-null and equal; one null
      // key against a non-null one is a mismatch.
      boolean sameKey = leftKey == null && rightKey == null || leftKey != null && rightKey != null && leftKey.equals(rightKey);
      // Attachments and shares are compared only by count, so replacing one attachment with
      // another leaves this check passing.
      boolean sameAttachmentCount = newMessage.attachments == null && prevMessage.attachments == null || newMessage.attachments != null && prevMessage.attachments != null && newMessage.attachments.size() == prevMessage.attachments.size();
      boolean sameShareCount = newMessage.shares == null && prevMessage.shares == null || newMessage.shares != null && prevMessage.shares != null && newMessage.shares.size() == prevMessage.shares.size();
      boolean sameExpanded = leftRow.isExpanded == rightRow.isExpanded;
      boolean sameReceiptCount = leftRow.receipts == null && rightRow.receipts == null || leftRow.receipts != null && rightRow.receipts != null && leftRow.receipts.size() == rightRow.receipts.size();
      AudioAttachmentData leftAudio = leftRow.audioAttachment;
      AudioAttachmentData rightAudio = rightRow.audioAttachment;
      // Audio attachments are compared only by duration and size.
      boolean sameAudio = leftAudio == null && rightAudio == null || leftAudio != null && rightAudio != null && leftAudio.getDuration() == rightAudio.getDuration() && leftAudio.getSize() == rightAudio.getSize();
      boolean sameDeliveryState = leftRow.deliveryState == rightRow.deliveryState;
      if(leftRow.grouping.groupWithNewerRow == rightRow.grouping.groupWithNewerRow && leftRow.grouping.groupWithOlderRow == rightRow.grouping.groupWithOlderRow) {
         sameGrouping = true;
      }

      boolean sameShowsSender = leftRow.showsSender() == rightRow.showsSender();
      boolean sameHighlighted = leftRow.isHighlighted() == rightRow.isHighlighted();
      // An error on either row makes the pair count as changed, even if everything else matches.
      boolean hasError = leftRow.getError() != null || rightRow.getError() != null;
      // Both messages must have metadata; if either one has none, the rows count as changed.
      boolean sameMetadataState = newMessage.metadata != null && prevMessage.metadata != null && newMessage.metadata.state == prevMessage.metadata.state;
      if(result && sameKey && sameAttachmentCount && sameShareCount && sameReceiptCount && sameAudio && sameGrouping && sameDeliveryState && sameShowsSender && sameHighlighted && sameExpanded && sameMetadataState && !hasError && newMessage.timestampMs == prevMessage.timestampMs && newMessage.sentTimestampMs == prevMessage.sentTimestampMs && leftRow.isFromViewer() == rightRow.isFromViewer()) {
         // The last check is that both messages have the same source.
         return newMessage.source == prevMessage.source;
      } else {
         return false;
      }
   }

   private static boolean areReceiptItemsEqual(RowReceiptItem leftRow, RowReceiptItem rightRow) {
      return areMessagesEqual(leftRow.message, rightRow.message) && leftRow.receiptInfo.equals(rightRow.receiptInfo) && leftRow.hasSameReceipts(rightRow);
   }

   private static boolean areTypingItemsEqual(RowTypingItem leftRow, RowTypingItem rightRow) {
      // Typing rows compare the participant's user key with null-safe equality, whether the avatar
      // is shown, and the message.
      return Objects.equal(leftRow.participant.getUserKey(), rightRow.participant.getUserKey()) && leftRow.showAvatar == rightRow.showAvatar && areMessagesEqual(leftRow.message, rightRow.message);
   }

   private boolean areSpacerItemsEqual(RowSpacerItem leftRow, RowSpacerItem rightRow) {
      return this.areRowItemsEqual(leftRow.row, rightRow.row);
   }

   private static boolean areTimestampDividersEqual(RowTimestampDividerItem leftRow, RowTimestampDividerItem rightRow) {
      // Returns true when the timestamps differ, following areRowItemsEqual's convention: 1000
      // against 1000 gives false, meaning the same row.
      return leftRow.timestampMs != rightRow.timestampMs;
   }

   private static boolean areHotLikePreviewsEqual(RowHotLikePreviewItem leftRow, RowHotLikePreviewItem rightRow) {
      // Returns true when the texts differ; two null texts count as the same.
      return !Objects.equal(leftRow.text, rightRow.text);
   }

   /**
    * Equal non-null server ids match. Otherwise both offline threading ids must be non-null and
    * equal: ids "a" and "b" with the same offline threading id still match, because the second
    * branch is reached when the ids differ. If both kinds of id are null, the messages do not
    * match.
    */
   private static boolean areMessagesEqual(Message leftMessage, Message rightMessage) {
      boolean result = false;

      if(leftMessage.id != null && rightMessage.id != null && Objects.equal(leftMessage.id, rightMessage.id)) {
         result = true;
      } else if(leftMessage.offlineThreadingId != null && rightMessage.offlineThreadingId != null) {
         result = Objects.equal(leftMessage.offlineThreadingId, rightMessage.offlineThreadingId);
      }

      return result;
   }
}
