package com.facebook.api.feed.mutators;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class FeedbackableMutatorAutoProvider
    extends AbstractProvider<FeedbackableMutator> {

  @Override
  public FeedbackableMutator get() {
    return new FeedbackableMutator(
        (FeedStoryMutator) getInstance(FeedStoryMutator.class),
        (GraphQLVideoMutator) getInstance(GraphQLVideoMutator.class),
        (FbErrorReporter) getInstance(FbErrorReporter.class)
        );
  }
}
