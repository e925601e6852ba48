/*
 * Carries the bug reporter's category list through a Parcel. writeToParcel writes the list as a
 * typed list, and CREATOR reads it back into an ImmutableList with CategoryInfo.CREATOR, so the
 * categories keep their order across the round trip.
 */
package com.facebook.bugreporter;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.bugreporter.activity.categorylist.CategoryInfo;
import com.google.common.collect.ImmutableList;

/**
 * The bug reporter's settings as fixed values, passed to its screens under "reporter_config":
 * the categories a report can be filed under.
 */
public final class ConstBugReporterConfig implements Parcelable {
  public static final Parcelable.Creator<ConstBugReporterConfig> CREATOR =
      new Parcelable.Creator<ConstBugReporterConfig>() {
        @Override
        public ConstBugReporterConfig createFromParcel(Parcel source) {
          // createTypedArrayList returns a plain ArrayList, and ImmutableList.copyOf turns it into
          // the immutable list that the constructor takes.
          return new ConstBugReporterConfig(
              ImmutableList.copyOf(source.createTypedArrayList(CategoryInfo.CREATOR)));
        }

        @Override
        public ConstBugReporterConfig[] newArray(int size) {
          return new ConstBugReporterConfig[size];
        }
      };

  private final ImmutableList<CategoryInfo> categories;

  public ConstBugReporterConfig(ImmutableList<CategoryInfo> categories) {
    this.categories = categories;
  }

  public ImmutableList<CategoryInfo> getCategories() {
    return categories;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the list's size and then each CategoryInfo through its own writeToParcel, which is
    // the layout that createTypedArrayList reads back.
    dest.writeTypedList(categories);
  }
}
