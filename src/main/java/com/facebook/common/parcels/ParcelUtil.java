package com.facebook.common.parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Reads and writes the values that Parcel has no method for: a boolean is written as an int
 * (1 or 0), an enum as its name (null as a null string).
 */
public final class ParcelUtil {
  private ParcelUtil() {
  }

  public static void writeBool(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  public static boolean readBool(Parcel parcel) {
    return parcel.readInt() != 0;
  }

  public static void writeBoolean(Parcel parcel, boolean value) {
    writeBool(parcel, value);
  }

  public static boolean readBoolean(Parcel parcel) {
    return readBool(parcel);
  }

  public static void writeEnum(Parcel parcel, @Nullable Enum<?> value) {
    parcel.writeString(value == null ? null : value.name());
  }

  @Nullable
  public static <E extends Enum<E>> E readEnum(Parcel parcel, Class<E> enumClass) {
    String name = parcel.readString();
    return name == null ? null : Enum.valueOf(enumClass, name);
  }

  /**
   * Reads a list written with Parcel.writeTypedList.
   */
  public static <T> ImmutableList<T> readImmutableList(
      Parcel parcel, Parcelable.Creator<T> creator) {
    return ImmutableList.copyOf(parcel.createTypedArrayList(creator));
  }

  @Nullable
  public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<T> type) {
    return parcel.readParcelable(type.getClassLoader());
  }
}
