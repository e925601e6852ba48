package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.messages.MessagesCollection;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchMoreMessagesResult
  implements Parcelable
{
  /**
   * Shared result for an empty fetch, with the EMPTY disposition, null messages and a -1
   * timestamp. Readers of messages must allow for null.
   */
  public static final FetchMoreMessagesResult EMPTY = new FetchMoreMessagesResult(DataFetchDisposition.EMPTY, null, -1L);
  public static final Parcelable.Creator<FetchMoreMessagesResult> CREATOR = new FetchMoreMessagesResult$1();
  public final DataFetchDisposition fetchDisposition;
  public final long fetchedTimestamp;
  public final MessagesCollection messages;

  FetchMoreMessagesResult(Parcel paramParcel)
  {
    // Reads follow writeToParcel's order: disposition, messages, then timestamp.
    this.fetchDisposition = ((DataFetchDisposition)paramParcel.readParcelable(DataFetchDisposition.class.getClassLoader()));
    this.messages = ((MessagesCollection)paramParcel.readParcelable(MessagesCollection.class.getClassLoader()));
    this.fetchedTimestamp = paramParcel.readLong();
  }

  public FetchMoreMessagesResult(DataFetchDisposition paramDataFetchDisposition, MessagesCollection paramMessagesCollection, long paramLong)
  {
    this.fetchDisposition = paramDataFetchDisposition;
    this.messages = paramMessagesCollection;
    this.fetchedTimestamp = paramLong;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.fetchDisposition, paramInt);
    paramParcel.writeParcelable(this.messages, paramInt);
    paramParcel.writeLong(this.fetchedTimestamp);
  }
}
