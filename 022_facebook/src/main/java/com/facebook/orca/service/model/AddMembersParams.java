/*
 * Carries a thread id and the recipients to add to it as a value that can pass between processes
 * in an Android parcel, with the recipients held as an ImmutableList.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.RecipientInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class AddMembersParams
  implements Parcelable
{
  public static final Parcelable.Creator<AddMembersParams> CREATOR = new AddMembersParams$1();
  private final ImmutableList<RecipientInfo> recipients;
  private final String threadId;

  public AddMembersParams(String threadId, List<RecipientInfo> recipients)
  {
    this.threadId = threadId;
    // Copying means later changes to the caller's list do not reach this object, and Guava's
    // copyOf rejects null elements.
    this.recipients = ImmutableList.copyOf(recipients);
  }

  AddMembersParams(Parcel parcel)
  {
    this.threadId = parcel.readString();
    // Reads in the order writeToParcel writes: the thread id string first, then the recipient
    // list.
    this.recipients = ImmutableList.copyOf(parcel.readArrayList(RecipientInfo.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public ImmutableList<RecipientInfo> getRecipients()
  {
    return this.recipients;
  }

  public String getThreadId()
  {
    return this.threadId;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.threadId);
    parcel.writeList(this.recipients);
  }
}
