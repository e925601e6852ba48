/*
 * Contract for sending delivery receipts: for one message, for a message that arrived by push
 * together with its thread summary, for a list of threads, or for groups of messages keyed by
 * string between two timestamps.
 */
package com.facebook.messaging.deliveryreceipt;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.push.PushProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public abstract interface SendDeliveryReceiptManager
{
  /**
   * Both tag and extra may be null.
   */
  public abstract void sendDeliveryReceipt(Message message, @Nullable String tag, @Nullable String extra);
  
  public abstract void sendDeliveryReceiptForPush(ThreadSummary threadSummary, Message message, PushProperty pushProperty);
  
  public abstract void sendDeliveryReceiptsForThreads(ImmutableList<ThreadSummary> threadSummaries, String tag);
  
  public abstract void sendDeliveryReceiptsForMessages(Map<String, List<Message>> messagesByThread, long startTimestamp, long endTimestamp);
}
