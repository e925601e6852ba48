package com.facebook.audiofingerprinting;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the suggestions the last Ridge session received (what the music around the user may be),
 * so that the composer and the minutiae picker show the same ones. With an activity selected
 * (e.g. "listening to"), only the suggestions for that activity are given out.
 */
@Singleton
public class AudioFingerprintingSuggestionsCache {
  private static AudioFingerprintingSuggestionsCache instance;

  @Nullable
  private ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
      suggestions;
  @Nullable private MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity selectedActivity;

  public static synchronized AudioFingerprintingSuggestionsCache getInstance(
      InjectorLike injector) {
    if (instance == null) {
      instance = new AudioFingerprintingSuggestionsCache();
    }
    return instance;
  }

  @Inject
  public AudioFingerprintingSuggestionsCache() {
  }

  public synchronized void setSuggestions(
      ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
          suggestions) {
    this.suggestions = suggestions;
  }

  /** Null selects every suggestion. */
  public synchronized void setSelectedActivity(
      @Nullable MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity selectedActivity) {
    this.selectedActivity = selectedActivity;
  }

  /**
   * The suggestions kept, those of the selected activity only when one is selected; null when
   * none were received.
   */
  @Nullable
  public synchronized ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
      getSuggestions() {
    if (suggestions == null || selectedActivity == null) {
      return suggestions;
    }
    ImmutableList.Builder<MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
        matching = ImmutableList.builder();
    for (MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions suggestion
        : suggestions) {
      if (suggestion.getNode() != null
          && suggestion.getNode().getActivityFields() != null
          && Objects.equal(
              suggestion.getNode().getActivityFields().getId(), selectedActivity.getId())) {
        matching.add(suggestion);
      }
    }
    return matching.build();
  }

  /** Forgets the suggestions and the selected activity. */
  public synchronized void clear() {
    suggestions = null;
    selectedActivity = null;
  }
}
