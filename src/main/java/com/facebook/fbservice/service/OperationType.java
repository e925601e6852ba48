package com.facebook.fbservice.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names an operation. The registry routes an operation to its queue by this name, so two types
 * with the same name are the same operation.
 */
public final class OperationType implements Parcelable {
  public static final Creator<OperationType> CREATOR = new Creator<OperationType>() {
    @Override
    public OperationType createFromParcel(Parcel source) {
      return new OperationType(source.readString());
    }

    @Override
    public OperationType[] newArray(int size) {
      return new OperationType[size];
    }
  };

  private final String name;

  public OperationType(String name) {
    if (name == null) {
      throw new NullPointerException("name");
    }
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof OperationType && name.equals(((OperationType) other).name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
  }
}
