package com.facebook.graphql.model;

import javax.annotation.Nullable;

/**
 * Builds a {@link GraphQLTimelineSection}; the fields and setters are the generated builder's.
 */
public class GraphQLTimelineSection$Builder extends GeneratedGraphQLTimelineSection$Builder {
  @Nullable
  public GraphQLTimelineSectionUnitsConnection timelineUnits;
  public int year;
  @Nullable
  public GraphQLTimelineYearOverview yearOverview;

  public GraphQLTimelineSection$Builder() {
  }

  /** Copies every field of the given section, so a caller can replace one and build again. */
  public static GraphQLTimelineSection$Builder from(GraphQLTimelineSection section) {
    GraphQLTimelineSection$Builder builder = new GraphQLTimelineSection$Builder();
    builder.id = section.id;
    builder.label = section.label;
    builder.urlString = section.urlString;
    builder.year = section.year;
    builder.yearOverview = section.yearOverview;
    builder.timelineUnits = section.getTimelineUnits();
    return builder;
  }

  public GraphQLTimelineSection$Builder setTimelineUnits(@Nullable GraphQLTimelineSectionUnitsConnection timelineUnits) {
    this.timelineUnits = timelineUnits;
    return this;
  }
}
