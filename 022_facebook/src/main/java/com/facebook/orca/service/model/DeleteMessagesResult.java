package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the message ids, a string-to-string message map, whether the thread was deleted, and the
 * thread summary.
 */
@Immutable
public class DeleteMessagesResult
  implements Parcelable
{
  public static final Parcelable.Creator<DeleteMessagesResult> CREATOR = new DeleteMessagesResult$1();
  private ImmutableSet<String> messageIds;
  private ImmutableMap<String, String> messageMap;
  private boolean threadDeleted;
  private ThreadSummary threadSummary;

  public DeleteMessagesResult(Set<String> paramSet, Map<String, String> paramMap, boolean paramBoolean, ThreadSummary paramThreadSummary)
  {
    this.messageIds = ImmutableSet.copyOf(paramSet);
    this.messageMap = ImmutableMap.copyOf(paramMap);
    this.threadDeleted = paramBoolean;
    this.threadSummary = paramThreadSummary;
  }

  DeleteMessagesResult(Parcel paramParcel)
  {
    // The set and map travel as Serializable. These casts rely on writeToParcel storing the same
    // Guava immutable types.
    this.messageIds = ((ImmutableSet)paramParcel.readSerializable());
    this.messageMap = ((ImmutableMap)paramParcel.readSerializable());
    // The flag is stored as an int, 1 for true and 0 for false. Any nonzero value reads back as
    // true.
    int i = paramParcel.readInt();
    boolean bool = false;
    if (i != 0)
      bool = true;
    this.threadDeleted = bool;
    // The summary is read last, matching its position in writeToParcel.
    this.threadSummary = ((ThreadSummary)paramParcel.readParcelable(ThreadSummary.class.getClassLoader()));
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

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeSerializable(this.messageIds);
    paramParcel.writeSerializable(this.messageMap);
    paramParcel.writeInt(this.threadDeleted ? 1 : 0);
    paramParcel.writeParcelable(this.threadSummary, paramInt);
  }
}
