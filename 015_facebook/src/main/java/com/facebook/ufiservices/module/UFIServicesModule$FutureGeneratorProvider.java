/*
 * Builds the UFIFuturesGenerator from the actor cache, the service operation factory, the viewer
 * context manager and the feedback generator, all fetched from the injector; the module registers
 * this provider as context scoped.
 */
package com.facebook.ufiservices.module;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.AbstractProvider;
import com.facebook.ufiservices.futures.UFIFuturesGenerator;

class UFIServicesModule$FutureGeneratorProvider extends AbstractProvider<UFIFuturesGenerator> {
  @Override
  public UFIFuturesGenerator get() {
      return createFutureGenerator();
  }

    public UFIFuturesGenerator createFutureGenerator () {
// Each dependency is resolved once per call, at the moment the generator for that context is
// built.
return new UFIFuturesGenerator(
        (getInstance(GraphQLActorCache.class)),
        (getInstance(BlueServiceOperationFactory.class)),
        (getInstance(ViewerContextManager.class)),
        (getInstance(FeedbackGraphQLGenerator.class)));
}
}
