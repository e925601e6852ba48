package com.facebook.events.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Values for a new EventCategoryInfoModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel$Builder {
  String label;
  ImmutableList<EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel> roleAssociatedEdges;
}
