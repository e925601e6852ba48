package com.facebook.api.feed.mutators;

import javax.annotation.Nullable;

/**
 * What FeedbackableMutator gives back: the model rebuilt with the new feedback (a GraphQLStory
 * for a story, a GraphQLVideo for a video).
 */
public class FeedbackableMutatorResult {
  @Nullable private final Object result;

  public FeedbackableMutatorResult(@Nullable Object result) {
    this.result = result;
  }

  @Nullable
  public Object getResult() {
    return result;
  }
}
