/*
 * Holds the result of fetching more messages: how the data was obtained, the messages collection,
 * and the time of the fetch. The fields are public and final, and they are written to and read
 * from an Android parcel in the order disposition, messages, timestamp.
 */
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
   * Shared empty result: EMPTY disposition, a null messages collection and timestamp -1, so
   * readers of messages must allow null.
   */
  public static final FetchMoreMessagesResult EMPTY = new FetchMoreMessagesResult(DataFetchDisposition.EMPTY, null, -1L);
  public static final Parcelable.Creator<FetchMoreMessagesResult> CREATOR = new FetchMoreMessagesResult$1();
  public final DataFetchDisposition fetchDisposition;
  public final long fetchedTimestamp;
  public final MessagesCollection messages;

  FetchMoreMessagesResult(Parcel parcel)
  {
    this.fetchDisposition = ((DataFetchDisposition)parcel.readParcelable(DataFetchDisposition.class.getClassLoader()));
    // readParcelable gives back null when null was written, so EMPTY's null messages survive a
    // round trip.
    this.messages = ((MessagesCollection)parcel.readParcelable(MessagesCollection.class.getClassLoader()));
    this.fetchedTimestamp = parcel.readLong();
  }

  public FetchMoreMessagesResult(DataFetchDisposition fetchDisposition, MessagesCollection messages, long fetchedTimestamp)
  {
    this.fetchDisposition = fetchDisposition;
    this.messages = messages;
    this.fetchedTimestamp = fetchedTimestamp;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.fetchDisposition, flags);
    parcel.writeParcelable(this.messages, flags);
    parcel.writeLong(this.fetchedTimestamp);
  }
}
