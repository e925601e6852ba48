package com.facebook.localinfo.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the place question mutations: the client mutation id sent with the input.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class PlaceQuestionMutationsModels$PlaceQuestionMutationModel {
  @JsonProperty("client_mutation_id")
  @Nullable
  String clientMutationId;

  public PlaceQuestionMutationsModels$PlaceQuestionMutationModel() {
  }

  @Nullable
  public String getClientMutationId() {
    return clientMutationId;
  }
}
