package com.facebook.events.protocol;

/**
 * Values for a new PageLikersModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel$Builder {
  int count;
}
