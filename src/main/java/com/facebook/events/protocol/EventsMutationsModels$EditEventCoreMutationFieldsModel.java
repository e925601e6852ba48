/*
 * Holds the event that event_edit returns, which Jackson binds from the key event into an
 * EventModel. Unknown keys are ignored, and getEvent returns null when event is absent.
 */
package com.facebook.events.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the event_edit mutation: the event it wrote.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EventsMutationsModels$EditEventCoreMutationFieldsModel {
  @JsonProperty("event")
  EventsMutationsModels$EditEventCoreMutationFieldsModel$EventModel event;

  @Nullable
  public EventsMutationsModels$EditEventCoreMutationFieldsModel$EventModel getEvent() {
    return event;
  }
}
