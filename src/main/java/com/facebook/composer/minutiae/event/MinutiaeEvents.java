package com.facebook.composer.minutiae.event;

import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.content.event.FbEvent;
import com.google.common.collect.ImmutableList;

/**
 * The events of the minutiae (feeling / activity) composer surface and its audio-matching
 * ("ridge") suggestions.
 */
public class MinutiaeEvents {

  /**
   * Base of the events that the {@link MinutiaeEventBus} carries.
   */
  public abstract static class MinutiaeEvent implements FbEvent {
  }

  /**
   * The audio match found these suggestions.
   */
  public static class RidgeResultsFoundEvent extends MinutiaeEvent {
    public final ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> results;

    public RidgeResultsFoundEvent(ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> results) {
      this.results = results;
    }
  }

  /**
   * The audio match failed.
   */
  public static class RidgeFailedEvent extends MinutiaeEvent {
    public final Throwable error;

    public RidgeFailedEvent(Throwable error) {
      this.error = error;
    }
  }

  public static class RidgeDisabledEvent extends MinutiaeEvent {
  }

  public static class RidgeEnabledEvent extends MinutiaeEvent {
  }

  /**
   * The user asked for the audio match to run again.
   */
  public static class RidgeRefreshEvent extends MinutiaeEvent {
  }
}
