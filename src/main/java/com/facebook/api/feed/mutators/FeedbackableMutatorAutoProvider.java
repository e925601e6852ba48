/*
 * Builds each FeedbackableMutator the injector asks for from the injector's story mutator, video
 * mutator and error reporter, passed in constructor order.
 */
package com.facebook.api.feed.mutators;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class FeedbackableMutatorAutoProvider
    extends AbstractProvider<FeedbackableMutator> {

  @Override
  public FeedbackableMutator get() {
    return new FeedbackableMutator(
        getInstance(FeedStoryMutator.class),
        getInstance(GraphQLVideoMutator.class),
        getInstance(FbErrorReporter.class)
        );
  }
}
