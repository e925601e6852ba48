package com.facebook.timeline.units.model;

import android.content.res.Resources;
import android.os.Bundle;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The row after a year section that reached its story cap; it opens all stories of that year.
 */
public class TimelineSectionData$SeeAllForYear {
  private final String sectionId;
  private final int year;
  @Nullable private final String defaultUri;
  @Nullable private final String infiniteScrollUri;

  public TimelineSectionData$SeeAllForYear(
      String sectionId, int year, @Nullable String defaultUri, @Nullable String infiniteScrollUri) {
    this.sectionId = sectionId;
    this.year = year;
    this.defaultUri = defaultUri;
    this.infiniteScrollUri = infiniteScrollUri;
  }

  public final String getId() {
    return sectionId;
  }

  public final String getText(Resources resources) {
    return resources.getString(R.string.timeline_see_all_for_year, year);
  }

  @Nullable
  public final String getDefaultUri() {
    return defaultUri;
  }

  @Nullable
  public final String getInfiniteScrollUri() {
    return infiniteScrollUri;
  }

  /** The section and year the opened screen shows. */
  public final Bundle getExtras() {
    Bundle extras = new Bundle();
    extras.putString("section_id", sectionId);
    extras.putInt("year", year);
    return extras;
  }
}
