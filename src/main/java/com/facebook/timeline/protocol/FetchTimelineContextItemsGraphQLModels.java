package com.facebook.timeline.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTimelineContextItemsGraphQLModels {
  public static Class<FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel> timelineContextItemsQueryModelClass() {
    return FetchTimelineContextItemsGraphQLModels$TimelineContextItemsQueryModel.class;
  }
}
