/*
 * Parcelable holder for a message search request: a query string, a list of terms and a map from
 * string to integer count. Only the parcel constructor sets the fields, so instances here come
 * from a Parcel; writeToParcel writes query, terms and counts in the order they are read back.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchMessagesParams implements Parcelable {
  private final ImmutableList<String> terms;
  private final ImmutableMap<String, Integer> counts;
  private final String query;

  SearchMessagesParams(Parcel in) {
    query = in.readString();
    terms = ImmutableList.copyOf(in.createStringArrayList());
    // The map travels through Java serialization, and the cast checks only that the object is an
    // ImmutableMap; its key and value types are not checked at this point.
    counts = (ImmutableMap<String, Integer>) in.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(query);
    out.writeStringList(terms);
    out.writeSerializable(counts);
  }

  public static final Parcelable.Creator<SearchMessagesParams> CREATOR =
      new Parcelable.Creator<SearchMessagesParams>() {
        @Override
        public SearchMessagesParams createFromParcel(Parcel in) {
          return new SearchMessagesParams(in);
        }

        @Override
        public SearchMessagesParams[] newArray(int size) {
          return new SearchMessagesParams[size];
        }
      };
}
