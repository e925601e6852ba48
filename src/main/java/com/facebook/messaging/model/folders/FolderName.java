package com.facebook.messaging.model.folders;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * The folders threads are filed in, by the names the server uses.
 */
public enum FolderName implements Parcelable {
  INVALID("invalid"),
  INBOX("inbox"),
  OTHER("other"),
  SPAM("spam");

  /** The folder a thread is in unless told otherwise. */
  public static final FolderName DEFAULT = INBOX;

  public final String dbName;

  FolderName(String dbName) {
    this.dbName = dbName;
  }

  /**
   * The folder with the given server name; null for null or an unknown name.
   */
  @Nullable
  public static FolderName fromName(@Nullable String name) {
    for (FolderName folderName : values()) {
      if (folderName.dbName.equals(name)) {
        return folderName;
      }
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
  }

  public static final Parcelable.Creator<FolderName> CREATOR = new Parcelable.Creator<FolderName>() {
    @Override
    public FolderName createFromParcel(Parcel source) {
      return FolderName.valueOf(source.readString());
    }

    @Override
    public FolderName[] newArray(int size) {
      return new FolderName[size];
    }
  };
}
