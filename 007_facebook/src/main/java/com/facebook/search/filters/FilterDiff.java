package com.facebook.search.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.google.common.base.Preconditions;

/**
 * Represents a change to the status of a {@link MainFilter}. These are sent back to the
 * caller of the {@link FilterSetsActivity} to know the state of the filters a user has set, and
 * in turn these are used to change the query.
 */
public class FilterDiff implements Parcelable {
  public static final Parcelable.Creator<FilterDiff> CREATOR =
      new Parcelable.Creator<FilterDiff>() {
        @Override
        public FilterDiff createFromParcel(Parcel in) {
          return new FilterDiff(in);
        }

        @Override
        public FilterDiff[] newArray(int size) {
          return new FilterDiff[size];
        }
      };

  private final MainFilter filter;
  private FilterValue value;

  public FilterDiff(MainFilter filter) {
    this.filter = Preconditions.checkNotNull(filter);
    // Starts at the filter's current value, so a new diff reports isChanged() == false.
    this.value = this.filter.getSelectedValue();
  }

  /**
   * Must read fields in the same order writeToParcel writes them: filter, then value.
   */
  private FilterDiff(Parcel in) {
    this.filter = in.readParcelable(MainFilter.class.getClassLoader());
    this.value = in.readParcelable(FilterValue.class.getClassLoader());
  }

  public final MainFilter getFilter() {
    return filter;
  }

  public final FilterValue getValue() {
    return value;
  }

  public final void setValue(FilterValue value) {
    this.value = value;
  }

  /**
   * Examples: current null, value null gives false. Current A, value null gives true (removal).
   * Current A, value equal to A gives false. Current null, value B gives true.
   */
  public final boolean isChanged() {
    FilterValue filterValue = filter.getSelectedValue();
    return (filterValue != null || value != null) &&
        (value == null || !value.equals(filterValue));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(filter, 0);
    dest.writeParcelable(value, 0);
  }
}
