/*
 * Holds a payment party's id, display name and whether they use Messenger. It parcels them as two
 * strings and an int flag in a fixed order. getUserKey builds a new Facebook-type UserKey from the
 * id on each call.
 */
package com.facebook.messaging.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

/**
 * The sender or the receiver of a peer-to-peer payment.
 */
public class P2pUser implements Parcelable {
  public static final Parcelable.Creator<P2pUser> CREATOR = new Parcelable.Creator<P2pUser>() {
    @Override
    public P2pUser createFromParcel(Parcel parcel) {
      // The order is id, name, then flag, matching writeToParcel; the flag travels as 1 or 0, and
      // any nonzero int reads as true.
      return new P2pUser(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
    }

    @Override
    public P2pUser[] newArray(int size) {
      return new P2pUser[size];
    }
  };

  private final String id;
  private final String name;
  private final boolean isMessengerUser;

  public P2pUser(String id, String name, boolean isMessengerUser) {
    this.id = id;
    this.name = name;
    this.isMessengerUser = isMessengerUser;
  }

  /**
   * The user's Facebook id.
   */
  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isMessengerUser() {
    return isMessengerUser;
  }

  public UserKey getUserKey() {
    return new UserKey(User.Type.FACEBOOK, id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeInt(isMessengerUser ? 1 : 0);
  }
}
