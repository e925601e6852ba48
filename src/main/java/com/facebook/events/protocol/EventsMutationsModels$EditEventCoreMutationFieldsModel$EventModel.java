/*
 * Holds the id of the edited event, which Jackson binds from the JSON key id. Unknown keys are
 * skipped, and getId returns null when id is absent.
 */
package com.facebook.events.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The event of a event_edit answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EventsMutationsModels$EditEventCoreMutationFieldsModel$EventModel {
  @JsonProperty("id")
  String id;

  @Nullable
  public String getId() {
    return id;
  }
}
