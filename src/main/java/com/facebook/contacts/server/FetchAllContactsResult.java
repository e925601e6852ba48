/*
 * Parcelable page of the full contact fetch, with its freshness and client time kept by
 * BaseResult. The sync handler loops while hasNextPage is true, passing getEndCursor into the next
 * request, and keeps getDeltaCursor from the last page for later change fetches.
 */
package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.contacts.graphql.Contact;
import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One page of the full contact list: its contacts, the cursor the next page continues after,
 * whether there is a next page, and the cursor that later delta fetches start from.
 */
public class FetchAllContactsResult extends BaseResult implements Parcelable {
  public static final Creator<FetchAllContactsResult> CREATOR =
      new Creator<FetchAllContactsResult>() {
        @Override
        public FetchAllContactsResult createFromParcel(Parcel source) {
          return new FetchAllContactsResult(source);
        }

        @Override
        public FetchAllContactsResult[] newArray(int size) {
          return new FetchAllContactsResult[size];
        }
      };

  private final ImmutableList<Contact> contacts;
  @Nullable private final String endCursor;
  private final boolean hasNextPage;
  @Nullable private final String deltaCursor;

  public FetchAllContactsResult(
      DataFreshnessResult freshness,
      ImmutableList<Contact> contacts,
      @Nullable String endCursor,
      boolean hasNextPage,
      @Nullable String deltaCursor,
      long clientTimeMs) {
    super(freshness, clientTimeMs);
    this.contacts = contacts;
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
    this.deltaCursor = deltaCursor;
  }

  private FetchAllContactsResult(Parcel source) {
    super(source);
    // After the base fields, the order is contacts, end cursor, the flag as an int, then the delta
    // cursor. writeToParcel must keep the same order. The typed list is built with Contact.CREATOR
    // and copied into an immutable list.
    this.contacts = ImmutableList.copyOf(source.createTypedArrayList(Contact.CREATOR));
    this.endCursor = source.readString();
    // The boolean travels as an int: 1 for true and 0 for false, and any nonzero value reads back
    // as true.
    this.hasNextPage = source.readInt() != 0;
    this.deltaCursor = source.readString();
  }

  public ImmutableList<Contact> getContacts() {
    return contacts;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean hasNextPage() {
    return hasNextPage;
  }

  @Nullable
  public String getDeltaCursor() {
    return deltaCursor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The base class writes first, matching the parcel constructor, where super(source) reads
    // first.
    super.writeToParcel(dest, flags);
    dest.writeTypedList(contacts);
    dest.writeString(endCursor);
    dest.writeInt(hasNextPage ? 1 : 0);
    dest.writeString(deltaCursor);
  }
}
