/*
 * Works out which users have seen which messages from a thread's row items and drives
 * SeenHeadsView with the result. updateRows first remaps the rows of heads already shown, then
 * recomputes which user keys belong to which item and hands both maps to the view, which animates
 * any change. The thread summary decides the mode: one-to-one threads show the other user on the
 * newest read message, and other threads show receipt participants on receipt rows. Switching to a
 * different thread, or to or from null, clears all heads.
 */
package com.facebook.orca.threadview.seenheads;

import android.support.v4.util.LongSparseArray;
import android.widget.ListView;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.threadview.RowItem;
import com.facebook.orca.threadview.RowItemDeliveryState;
import com.facebook.orca.threadview.RowMessageItem;
import com.facebook.orca.threadview.RowReceiptItem;
import com.facebook.orca.threadview.RowReceiptParticipant;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ThreadViewSeenHeadsController
{
  private final SeenHeadsView seenHeadsView;

  private ThreadSummary threadSummary;

  public ThreadViewSeenHeadsController(ListView listView, SeenHeadsView seenHeadsView)
  {
    this.seenHeadsView = seenHeadsView;
    this.seenHeadsView.setListView(listView);
  }

  public void setThreadSummary(ThreadSummary threadSummary)
  {
    // Heads are kept only when the old and new summaries are both non-null with equal thread keys;
    // the view is invalidated either way.
    if ((this.threadSummary == null) || (threadSummary == null) || (!this.threadSummary.threadKey.equals(threadSummary.threadKey)))
      clearSeenHeads();
    this.threadSummary = threadSummary;
    this.seenHeadsView.invalidate();
  }

  public void updateRows(ImmutableList<RowItem> rowItems)
  {
    updateSeenHeadPositions(rowItems);
    updateSeenHeadUsers(rowItems);
  }

  public void invalidate()
  {
    this.seenHeadsView.invalidate();
  }

  public void clearSeenHeads()
  {
    this.seenHeadsView.clearSeenHeads();
  }

  private boolean isOneToOne()
  {
    return (this.threadSummary != null) && (this.threadSummary.threadKey.type == ThreadKey.Type.ONE_TO_ONE);
  }

  private UserKey getOtherUserKey()
  {
    // The numeric otherUserId is turned into a string before building the key.
    if (isOneToOne())
      return UserKey.fromFbId(Long.toString(this.threadSummary.threadKey.otherUserId));
    return null;
  }

  /**
   * Caps how many distinct users the scan in updateSeenHeadUsers collects: 0 without a thread key,
   * 1 for one-to-one, otherwise participant count minus one (5 participants give 4). With a cap of
   * 0 the loop never runs, so every head is removed.
   */
  private int getMaxSeenHeadCount()
  {
    if ((this.threadSummary == null) || (this.threadSummary.threadKey == null))
      return 0;
    if (this.threadSummary.threadKey.type == ThreadKey.Type.ONE_TO_ONE)
      return 1;
    return -1 + this.threadSummary.participants.size();
  }

  private void updateSeenHeadPositions(ImmutableList<RowItem> rowItems)
  {
    Set itemIds = this.seenHeadsView.getCurrentItemIds();
    LongSparseArray rowPositions = new LongSparseArray();
    // Scans from the last row upward and stops once every current id has a position, so only the
    // newest matching rows count.
    int position = rowItems.size() - 1;
    // Outside one-to-one threads a head is placed on the receipt row that follows its item.
    int receiptPosition = -1;
    for (; (position >= 0) && (rowPositions.size() < itemIds.size()); position--)
    {
      RowItem rowItem = rowItems.get(position);
      if (((rowItem instanceof RowReceiptItem)) && (!isOneToOne()))
        receiptPosition = position;
      long itemId = rowItem.getItemId();
      // Example: message 7 at row 3 followed by a receipt at row 4; scanning from 4, the receipt
      // sets receiptPosition 4, then id 7 maps to row 4. A message row with an untracked id clears
      // the pending receipt so it is not given to an earlier item.
      if (itemIds.contains(Long.valueOf(itemId)))
      {
        if (receiptPosition != -1)
        {
          rowPositions.put(itemId, Integer.valueOf(receiptPosition));
          receiptPosition = -1;
        }
        else
        {
          rowPositions.put(itemId, Integer.valueOf(position));
        }
      }
      else if ((rowItem instanceof RowMessageItem))
        receiptPosition = -1;
    }
    this.seenHeadsView.updateHeadPositions(rowPositions);
  }

  private void updateSeenHeadUsers(ImmutableList<RowItem> rowItems)
  {
    LongSparseArray userKeysByItemId = new LongSparseArray();
    LongSparseArray rowPositions = new LongSparseArray();
    Set seenUserKeys = Sets.newHashSet();
    int maxSeenHeadCount = getMaxSeenHeadCount();
    RowReceiptItem receiptItem;
    // Stops when rows run out or the number of distinct users reaches the cap; a cap of zero or
    // below ends the scan immediately.
    for (int position = -1 + rowItems.size(); (position >= 0) && (seenUserKeys.size() < maxSeenHeadCount); --position)
    {
      RowItem rowItem = rowItems.get(position);
      long itemId = rowItem.getItemId();
      Object userKeys;
      if ((rowItem instanceof RowMessageItem))
      {
        RowMessageItem messageItem = (RowMessageItem)rowItem;
        // In one-to-one threads each READ message row yields the other user, but the cap of 1 ends
        // the scan at the newest such row.
        if ((isOneToOne()) && (messageItem.deliveryState != null) && (messageItem.deliveryState == RowItemDeliveryState.READ))
        {
          UserKey[] otherUserKeys = new UserKey[1];
          otherUserKeys[0] = getOtherUserKey();
          userKeys = Arrays.asList(otherUserKeys);
        }
        else
        {
          userKeys = null;
        }
      }
      else
      {
        // Rows that are neither messages nor receipts contribute nothing.
        if (!(rowItem instanceof RowReceiptItem))
          continue;
        receiptItem = (RowReceiptItem)rowItem;
        if ((receiptItem.receiptParticipants == null) || (receiptItem.receiptParticipants.isEmpty()))
          continue;
        // A receipt without an id of its own takes the id of the nearest row above it that has one.
        int previousPosition = position - 1;
        // Example: a receipt at row 6 with id Long.MIN_VALUE and message 42 at row 5 gives itemId
        // 42; if no row above has an id, the receipt is skipped.
        for (; (previousPosition >= 0) && (itemId == Long.MIN_VALUE); --previousPosition)
          itemId = rowItems.get(previousPosition).getItemId();
        if (itemId == Long.MIN_VALUE)
          continue;
        ArrayList newUserKeys = new ArrayList();
        Iterator iterator = receiptItem.receiptParticipants.iterator();
        while (iterator.hasNext())
        {
          UserKey userKey = ((RowReceiptParticipant)iterator.next()).getParticipant().getUserKey();
          // Only users not already placed on a newer row are added, so each user appears on the
          // most recent receipt that lists them.
          if (!seenUserKeys.contains(userKey))
            newUserKeys.add(userKey);
        }
        userKeys = newUserKeys;
      }
      if ((userKeys != null) && (!((List)userKeys).isEmpty()))
      {
        userKeysByItemId.put(itemId, userKeys);
        // Stores the position of the row being scanned, not of the row whose id was borrowed, so a
        // receipt's heads sit on the receipt row.
        rowPositions.put(itemId, Integer.valueOf(position));
        seenUserKeys.addAll((Collection)userKeys);
      }
    }
    // The view reuses heads by user key, so a user moving to a newer row animates there instead of
    // reappearing.
    this.seenHeadsView.updateSeenHeads(userKeysByItemId, rowPositions);
  }
}
