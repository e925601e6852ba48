package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class GraphQLTimelineSection extends GeneratedGraphQLTimelineSection {
  /** The section's stories page; written to the parcel after id, label and url. */
  @JsonProperty("timeline_units")
  @Nullable
  GraphQLTimelineSectionUnitsConnection units;

  /** The year a year section covers; 0 for other sections. */
  @JsonProperty("year")
  int year;

  /** The overview of a year section's highlights, or null. */
  @JsonProperty("year_overview")
  @Nullable
  GraphQLTimelineYearOverview yearOverview;

  public GraphQLTimelineSection() {
    super();
  }

  public GraphQLTimelineSection(Parcel parcel) {
    super(parcel);
    units = parcel.readParcelable(GraphQLTimelineSectionUnitsConnection.class.getClassLoader());
    year = parcel.readInt();
    yearOverview = parcel.readParcelable(GraphQLTimelineYearOverview.class.getClassLoader());
  }

  /** Writes the stories page, the year and its overview after the generated fields. */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeParcelable(units, flags);
    parcel.writeInt(year);
    parcel.writeParcelable(yearOverview, flags);
  }

  public GraphQLTimelineSection(GeneratedGraphQLTimelineSection$Builder builder) {
    super(builder);
    if (builder instanceof GraphQLTimelineSection$Builder) {
      this.units = ((GraphQLTimelineSection$Builder) builder).timelineUnits;
      this.year = ((GraphQLTimelineSection$Builder) builder).year;
      this.yearOverview = ((GraphQLTimelineSection$Builder) builder).yearOverview;
    }
  }

  public String getId() {
    return id;
  }

  public String getLabel() {
    return label;
  }

  @Nullable
  public GraphQLTimelineSectionUnitsConnection getTimelineUnits() {
    return units;
  }

  public boolean hasTimelineUnits() {
    return units != null;
  }

  public String getUrl() {
    return urlString;
  }

  public int getYear() {
    return year;
  }

  @Nullable
  public GraphQLTimelineYearOverview getYearOverview() {
    return yearOverview;
  }
}
