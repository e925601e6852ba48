/*
 * Reports the outcome of deleting messages: a set of message ids, a map from string to string,
 * whether the whole thread was deleted, and the thread's summary. The public constructor takes
 * immutable copies of the set and map. In a parcel the two collections are written as
 * Java-serialized objects, then the flag as an int, then the summary as a parcelable, and the
 * parcel constructor reads them back in that order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

@Immutable
public class DeleteMessagesResult
  implements Parcelable
{
  public static final Parcelable.Creator<DeleteMessagesResult> CREATOR = new DeleteMessagesResult$1();
  private ImmutableSet<String> messageIds;
  private ImmutableMap<String, String> messageMap;
  private boolean threadDeleted;
  private ThreadSummary threadSummary;

  public DeleteMessagesResult(Set<String> messageIds, Map<String, String> messageMap, boolean threadDeleted, ThreadSummary threadSummary)
  {
    this.messageIds = ImmutableSet.copyOf(messageIds);
    this.messageMap = ImmutableMap.copyOf(messageMap);
    this.threadDeleted = threadDeleted;
    this.threadSummary = threadSummary;
  }

  DeleteMessagesResult(Parcel parcel)
  {
    // The cast assumes the serialized object read back is the ImmutableSet that writeToParcel
    // stored.
    this.messageIds = ((ImmutableSet)parcel.readSerializable());
    this.messageMap = ((ImmutableMap)parcel.readSerializable());
    // Flag decoding: writeToParcel stores 1 for true and 0 for false, and any nonzero int reads as
    // true, so 1 gives true and 0 gives false.
    int i = parcel.readInt();
    boolean deleted = false;
    if (i != 0)
      deleted = true;
    this.threadDeleted = deleted;
    this.threadSummary = ((ThreadSummary)parcel.readParcelable(ThreadSummary.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public ImmutableSet<String> getMessageIds()
  {
    return this.messageIds;
  }

  public ImmutableMap<String, String> getMessageMap()
  {
    return this.messageMap;
  }

  public ThreadSummary getThreadSummary()
  {
    return this.threadSummary;
  }

  public boolean isThreadDeleted()
  {
    return this.threadDeleted;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeSerializable(this.messageIds);
    parcel.writeSerializable(this.messageMap);
    parcel.writeInt(this.threadDeleted ? 1 : 0);
    parcel.writeParcelable(this.threadSummary, flags);
  }
}
