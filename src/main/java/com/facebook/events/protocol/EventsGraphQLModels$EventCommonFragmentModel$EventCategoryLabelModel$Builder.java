package com.facebook.events.protocol;

/**
 * Values for a new EventCategoryLabelModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel$Builder {
  String label;
}
