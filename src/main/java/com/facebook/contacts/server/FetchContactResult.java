package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.contacts.graphql.Contact;
import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;

import javax.annotation.Nullable;

/**
 * The result of fetching one contact: the contact (null when none was found) and how fresh it
 * is. {@link #EMPTY} is the one "nothing found" result, which callers compare by identity.
 */
public class FetchContactResult extends BaseResult implements Parcelable {
  public static final FetchContactResult EMPTY =
      new FetchContactResult(DataFreshnessResult.FROM_CACHE_STALE, -1, null);

  public static final Creator<FetchContactResult> CREATOR = new Creator<FetchContactResult>() {
    @Override
    public FetchContactResult createFromParcel(Parcel source) {
      return new FetchContactResult(source);
    }

    @Override
    public FetchContactResult[] newArray(int size) {
      return new FetchContactResult[size];
    }
  };

  @Nullable private final Contact contact;

  public FetchContactResult(DataFreshnessResult freshness, long clientTimeMs, @Nullable Contact contact) {
    super(freshness, clientTimeMs);
    this.contact = contact;
  }

  private FetchContactResult(Parcel source) {
    super(source);
    this.contact = source.readParcelable(Contact.class.getClassLoader());
  }

  @Nullable
  public Contact getContact() {
    return contact;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(contact, flags);
  }
}
