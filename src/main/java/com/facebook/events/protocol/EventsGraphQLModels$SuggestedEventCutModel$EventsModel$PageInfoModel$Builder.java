package com.facebook.events.protocol;

/**
 * Values for a new PageInfoModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel$PageInfoModel$Builder {
  boolean hasNextPage;
  String endCursor;
}
