package com.facebook.events.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the subscribed_event_take_negative_action mutation: the client mutation id it echoes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EventsMutationsModels$RemoveSubscribedEventMutationModel {
  @JsonProperty("client_mutation_id")
  String clientMutationId;

  @Nullable
  public String getClientMutationId() {
    return clientMutationId;
  }
}
