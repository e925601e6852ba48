/*
 * Before showing a fetched section, applyFilter walks its unit edges once and keeps each edge that
 * is non-null and has a node. It returns the same section object when there is no connection, no
 * edge list or nothing to drop. Only when something was dropped does it rebuild the connection and
 * the section through their builders.
 */
package com.facebook.timeline.units.model;

import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.graphql.model.GraphQLTimelineSection$Builder;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsConnection;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsConnection$Builder;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsEdge;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Drops the story edges of a fetched section that the timeline cannot show: edges without a
 * story.
 */
public class TimelineFilterHandler {
  @Inject
  public TimelineFilterHandler() {
  }

  public static TimelineFilterHandler getInstance(InjectorLike injector) {
    return new TimelineFilterHandler();
  }

  public final GraphQLTimelineSection applyFilter(GraphQLTimelineSection section) {
    GraphQLTimelineSectionUnitsConnection units = section.getTimelineUnits();
    // A missing connection or edge list leaves nothing to filter.
    if (units == null || units.getEdges() == null) {
      return section;
    }
    ImmutableList.Builder<GraphQLTimelineSectionUnitsEdge> kept = ImmutableList.builder();
    // Tracks whether any edge was dropped. For edges [a, null, b-with-null-node], only a is kept,
    // dropped becomes true, and the section is rebuilt.
    boolean dropped = false;
    for (GraphQLTimelineSectionUnitsEdge edge : units.getEdges()) {
      if (edge != null && edge.getNode() != null) {
        kept.add(edge);
      } else {
        dropped = true;
      }
    }
    if (!dropped) {
      return section;
    }
    // The builder starts from the existing connection, so only its edge list is replaced.
    GraphQLTimelineSectionUnitsConnection filteredUnits =
        GraphQLTimelineSectionUnitsConnection$Builder.from(units).setEdges(kept.build()).build();
    return new GraphQLTimelineSection(
        GraphQLTimelineSection$Builder.from(section).setTimelineUnits(filteredUnits));
  }
}
