/*
 * Builds a new EditLocationRunner on every get, taking all eight constructor arguments from the
 * container in constructor order: the executor, the edit method, a feed story mutator, the
 * single-method runner, the partial story cache, the GraphQL executor, the story fetch method and
 * a clock.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.common.time.Clock;
import com.facebook.feed.protocol.FetchGraphQLStoryMethod;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.places.future.SimpleExecutor;

public final class EditLocationRunnerAutoProvider extends AbstractProvider<EditLocationRunner> {
  @Override
  public EditLocationRunner get() {
    return create();
  }

  public EditLocationRunner create() {
    return new EditLocationRunner(getInstance(SimpleExecutor.class),
        getInstance(EditLocationMethod.class),
        getInstance(FeedStoryMutator.class),
        getInstance(SingleMethodRunner.class),
        getInstance(FeedUnitPartialCache.class),
        getInstance(GraphQLQueryExecutor.class),
        getInstance(FetchGraphQLStoryMethod.class),
        getInstance(Clock.class));
  }
}
