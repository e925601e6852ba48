/*
 * A parcelable search filter. It holds an id, title and type, an optional subtitle and handle, its
 * list of FilterValue options, an optional CustomFilterValue and the currently selected
 * FilterValue. It is built from MainFilter$Builder or rebuilt from a parcel through CREATOR. Every
 * field is final except selectedValue, which setSelectedValue can replace after construction.
 */
package com.facebook.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class MainFilter implements Parcelable {
  public static final Parcelable.Creator<MainFilter> CREATOR =
      new Parcelable.Creator<MainFilter>() {

        @Override
        public MainFilter createFromParcel(Parcel source) {
          return new MainFilter(source);
        }

        @Override
        public MainFilter[] newArray(int size) {
          return new MainFilter[size];
        }
      };

  private final String id;
  private final String title;
  private final String type;
  private final String subtitle;
  @Nullable private final String handle;
  private final ImmutableList<FilterValue> values;
  private final CustomFilterValue customValue;
  /**
   * The only field that can change after construction, through setSelectedValue.
   */
  private FilterValue selectedValue;

  MainFilter(MainFilter$Builder builder) {
    id = Preconditions.checkNotNull(builder.getId());
    title = Preconditions.checkNotNull(builder.getTitle());
    type = Preconditions.checkNotNull(builder.getType());
    subtitle = builder.getSubtitle();
    handle = builder.getHandle();
    values = builder.getValues();
    customValue = builder.getCustomValue();
    selectedValue = builder.getSelectedValue();
  }

  /**
   * Reads fields in the order writeToParcel writes them; a new field must be added at the same
   * position in both methods.
   */
  private MainFilter(Parcel parcel) {
    id = parcel.readString();
    title = parcel.readString();
    type = parcel.readString();
    subtitle = parcel.readString();
    handle = parcel.readString();
    // readTypedList fills this empty ArrayList using FilterValue.CREATOR, and copying it into an
    // ImmutableList keeps the stored list unmodifiable.
    ArrayList<FilterValue> values = Lists.newArrayList();
    parcel.readTypedList(values, FilterValue.CREATOR);
    this.values = ImmutableList.copyOf(values);
    // Each parcelable is read with its own class's loader so that Parcel can find the class named
    // in the stream; a null written by writeParcelable comes back as null.
    customValue = parcel.readParcelable(CustomFilterValue.class.getClassLoader());
    selectedValue = parcel.readParcelable(FilterValue.class.getClassLoader());
  }

  @Nonnull
  public final String getId() {
    return id;
  }

  @Nonnull
  public final String getTitle() {
    return title;
  }

  @Nonnull
  public final String getType() {
    return type;
  }

  @Nullable
  public final String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public final ImmutableList<FilterValue> getValues() {
    return values;
  }

  @Nullable
  public final CustomFilterValue getCustomValue() {
    return customValue;
  }

  @Nullable
  public final FilterValue getSelectedValue() {
    return selectedValue;
  }
  
  public final void setSelectedValue(FilterValue value) {
    selectedValue = value;
  }
  
  /** The server's handle for the filter, sent back with a change to it; may be null. */
  @Nullable
  public final String getHandle() {
    return handle;
  }

  public static MainFilter$Builder newBuilder() {
    return new MainFilter$Builder();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(title);
    dest.writeString(type);
    dest.writeString(subtitle);
    dest.writeString(handle);
    // The values list goes as a typed list without class names, while the two single values below
    // go with their class names through writeParcelable.
    dest.writeTypedList(values);
    dest.writeParcelable(customValue, 0);
    dest.writeParcelable(selectedValue, 0);
  }
}
