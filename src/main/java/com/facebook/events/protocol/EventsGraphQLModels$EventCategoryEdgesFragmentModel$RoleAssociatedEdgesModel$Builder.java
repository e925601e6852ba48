package com.facebook.events.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Values for a new RoleAssociatedEdgesModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel$Builder {
  String label;
  ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> pages;
}
