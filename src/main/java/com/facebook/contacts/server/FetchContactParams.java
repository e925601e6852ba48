/*
 * Parcelable request for one contact: a freshness setting and a user key, written as the setting's
 * name and then the key.
 */
package com.facebook.contacts.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.user.model.UserKey;

/**
 * What the "fetch_contact" operation is asked for: the user whose contact to fetch, and how
 * fresh it must be.
 */
public class FetchContactParams implements Parcelable {
  public static final Creator<FetchContactParams> CREATOR = new Creator<FetchContactParams>() {
    @Override
    public FetchContactParams createFromParcel(Parcel source) {
      return new FetchContactParams(source);
    }

    @Override
    public FetchContactParams[] newArray(int size) {
      return new FetchContactParams[size];
    }
  };

  private final DataFreshnessParam dataFreshnessParam;
  private final UserKey userKey;

  public FetchContactParams(DataFreshnessParam dataFreshnessParam, UserKey userKey) {
    this.dataFreshnessParam = dataFreshnessParam;
    this.userKey = userKey;
  }

  private FetchContactParams(Parcel source) {
    // valueOf throws when the name read matches no constant of the enum; the reads follow the
    // write order, name before key.
    this.dataFreshnessParam = DataFreshnessParam.valueOf(source.readString());
    this.userKey = source.readParcelable(UserKey.class.getClassLoader());
  }

  public DataFreshnessParam getDataFreshnessParam() {
    return dataFreshnessParam;
  }

  public UserKey getUserKey() {
    return userKey;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The enum travels by its name, so a null freshness cannot be parcelled; name() would throw.
    dest.writeString(dataFreshnessParam.name());
    dest.writeParcelable(userKey, flags);
  }
}
