package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLPhoneType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePhoneFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$Builder {
  @Nullable
  public GraphQLPhoneType phoneType;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelinePhoneFieldsModel$PhoneNumberModel phoneNumber;
}
