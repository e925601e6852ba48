/*
 * Lets the injection framework build UFIFuturesGenerator, resolving its four dependencies through
 * AbstractProvider's getInstance on each provide call, so each call yields a new generator.
 */
package com.facebook.ufiservices.futures;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.AbstractProvider;

public final class UFIFuturesGeneratorAutoProvider extends AbstractProvider<UFIFuturesGenerator> {
  @Override
  public UFIFuturesGenerator provide() {
      return new UFIFuturesGenerator(getInstance(GraphQLActorCache.class), getInstance(BlueServiceOperationFactory.class), getInstance(ViewerContextManager.class), getInstance(FeedbackGraphQLGenerator.class));
  }
}
