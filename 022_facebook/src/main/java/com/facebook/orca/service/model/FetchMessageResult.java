/*
 * Pairs one fetched message with the freshness and client time kept by BaseResult, and carries
 * both through an Android parcel.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.messages.Message;

public class FetchMessageResult extends BaseResult
  implements Parcelable
{
  public static final Parcelable.Creator<FetchMessageResult> CREATOR = new FetchMessageResult$1();
  private final Message message;

  public FetchMessageResult(DataFreshnessResult freshness, Message message, long clientTimeMs)
  {
    // Freshness and client time go to BaseResult; only the message is kept in this class.
    super(freshness, clientTimeMs);
    this.message = message;
  }

  FetchMessageResult(Parcel parcel)
  {
    // The base class reads its own fields first, matching writeToParcel, which writes them through
    // super before the message.
    super(parcel);
    this.message = ((Message)parcel.readParcelable(Message.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public Message getMessage()
  {
    return this.message;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    super.writeToParcel(parcel, flags);
    parcel.writeParcelable(this.message, flags);
  }
}
