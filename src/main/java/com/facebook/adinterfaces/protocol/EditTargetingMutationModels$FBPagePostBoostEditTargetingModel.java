package com.facebook.adinterfaces.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the mutation that saves a boost's targeting: the client mutation id it echoes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EditTargetingMutationModels$FBPagePostBoostEditTargetingModel {
  @Nullable private final String clientMutationId;

  @JsonCreator
  public EditTargetingMutationModels$FBPagePostBoostEditTargetingModel(
      @JsonProperty("client_mutation_id") @Nullable String clientMutationId) {
    this.clientMutationId = clientMutationId;
  }

  @Nullable
  public String getClientMutationId() {
    return clientMutationId;
  }
}
