/*
 * An immutable, parcelable option in a MainFilter's list of values. It holds a key and a value, an
 * optional description and image uri, and selected, default and fuzzy flags. Objects come from
 * FilterValue$Builder or from a parcel through CREATOR, and both constructors reject a null key or
 * value. Equality and hashing use the value alone.
 */
package com.facebook.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class FilterValue implements Parcelable {
  /**
   * Parcel uses this to rebuild instances, including when MainFilter reads its typed list of
   * values.
   */
  public static final Parcelable.Creator<FilterValue> CREATOR =
      new Parcelable.Creator<FilterValue>() {

        @Override
        public FilterValue createFromParcel(Parcel source) {
          return new FilterValue(source);
        }

        @Override
        public FilterValue[] newArray(int size) {
          return new FilterValue[size];
        }
      };

  private final String key;
  private final String value;
  private final boolean isSelected;
  private final String description;
  @Nullable private final String imageUri;
  private final boolean isDefault;
  private final boolean isFuzzy;

  /**
   * Protected, so subclasses can build from a builder too; checkNotNull throws
   * NullPointerException if key or value was never set.
   */
  protected FilterValue(FilterValue$Builder builder) {
    key = Preconditions.checkNotNull(builder.getKey());
    value = Preconditions.checkNotNull(builder.getValue());
    isSelected = builder.isSelected();
    description = builder.getDescription();
    imageUri = builder.getImageUri();
    isDefault = builder.isDefault;
    isFuzzy = builder.isFuzzy;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: key, value, selected,
   * description, image uri, default, fuzzy. Booleans travel as ints, with 1 meaning true and any other int read as
   * false.
   */
  private FilterValue(Parcel parcel) {
    key = Preconditions.checkNotNull(parcel.readString());
    value = Preconditions.checkNotNull(parcel.readString());
    isSelected = (parcel.readInt() == 1);
    description = parcel.readString();
    imageUri = parcel.readString();
    isDefault = (parcel.readInt() == 1);
    isFuzzy = (parcel.readInt() == 1);
  }

  @Nonnull
  public final String getKey() {
    return key;
  }

  @Nonnull
  public final String getValue() {
    return value;
  }

  public final boolean isSelected() {
    return isSelected;
  }


  @Nullable
  public final String getDescription() {
    return description;
  }

  /** Uri of the value's picture (a profile picture for people and pages); may be null. */
  @Nullable
  public final String getImageUri() {
    return imageUri;
  }

  public final boolean isDefault() {
    return isDefault;
  }

  public final boolean isFuzzy() {
    return isFuzzy;
  }

  @Override
  public boolean equals(Object o) {
    // Compares only value and ignores key and flags, so options with value "x" and keys "a" and
    // "b" are equal.
    if (o == null || !(o instanceof FilterValue)) {
      return false;
    }
    return value.equals(((FilterValue) o).value);
  }

  @Override
  public int hashCode() {
    // Matches equals by hashing only the value.
    return value.hashCode();
  }
  
  public static FilterValue$Builder newBuilder() {
    return new FilterValue$Builder();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(value);
    dest.writeInt(isSelected ? 1 : 0);
    dest.writeString(description);
    dest.writeString(imageUri);
    dest.writeInt(isDefault ? 1 : 0);
    dest.writeInt(isFuzzy ? 1 : 0);
  }
}
