package com.facebook.events.protocol;

/**
 * Values for a new NodeModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventsSuggestedInviteCandidatesQueryModel$EventInviteeCandidatesModel$EdgesModel$NodeModel$Builder {
  String id;
}
