package com.facebook.events.protocol;

import com.facebook.events.graphql.EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new EventsModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel$Builder {
  ImmutableList<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> nodes;
  EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel pageInfo;
}
