package com.facebook.graphql.model;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class GraphQLTimelineSection extends GeneratedGraphQLTimelineSection {
  /**
   * The section's stories page. Kept out of the parcel, which holds only id, label and url.
   */
  @JsonProperty("timeline_units")
  @Nullable
  GraphQLTimelineSectionUnitsConnection units;

  /** The year a year section covers; 0 for other sections. Kept out of the parcel too. */
  @JsonProperty("year")
  int year;

  /** The overview of a year section's highlights, or null. Kept out of the parcel too. */
  @JsonProperty("year_overview")
  @Nullable
  GraphQLTimelineYearOverview yearOverview;

  public GraphQLTimelineSection() {
    super();
  }

  public GraphQLTimelineSection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTimelineSection(GeneratedGraphQLTimelineSection$Builder builder) {
    super(builder);
    if (builder instanceof GraphQLTimelineSection$Builder) {
      this.units = ((GraphQLTimelineSection$Builder) builder).timelineUnits;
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
