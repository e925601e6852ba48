package com.facebook.composer.lifeevent.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FBLifeEventSuggestionsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder {
  @Nullable
  public ImmutableList<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel> lifeEventTypeSuggestions;
}
