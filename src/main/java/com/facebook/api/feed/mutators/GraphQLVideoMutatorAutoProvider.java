/*
 * Builds a new GraphQLVideoMutator on each get, handing it the FeedbackMutator the injector
 * supplies.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class GraphQLVideoMutatorAutoProvider
    extends AbstractProvider<GraphQLVideoMutator> {

  @Override
  public GraphQLVideoMutator get() {
    return new GraphQLVideoMutator(
        getInstance(FeedbackMutator.class)
        );
  }
}
