/*
 * Parcelable search result that holds, per string key, a list of messages and a flag for whether
 * more results exist. Both maps are written and read with Java serialization, in the same order
 * with the messages first; toString prints only the message map.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.messages.Message;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchMessagesResult implements Parcelable {
  private final ImmutableMap<String, ImmutableList<Message>> messagesByThread;
  private final ImmutableMap<String, Boolean> hasMoreByThread;

  SearchMessagesResult(Parcel in) {
    // writeSerializable needs every key and value, including each Message, to be Serializable; the
    // casts here check only that each object is an ImmutableMap, not its key or value types.
    messagesByThread = (ImmutableMap<String, ImmutableList<Message>>) in.readSerializable();
    hasMoreByThread = (ImmutableMap<String, Boolean>) in.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeSerializable(messagesByThread);
    out.writeSerializable(hasMoreByThread);
  }

  public static final Parcelable.Creator<SearchMessagesResult> CREATOR =
      new Parcelable.Creator<SearchMessagesResult>() {
        @Override
        public SearchMessagesResult createFromParcel(Parcel in) {
          return new SearchMessagesResult(in);
        }

        @Override
        public SearchMessagesResult[] newArray(int size) {
          return new SearchMessagesResult[size];
        }
      };

  @Override
  public String toString() {
    return "SearchMessagesResult: " + messagesByThread;
  }
}
