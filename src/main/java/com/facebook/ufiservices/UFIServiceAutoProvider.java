/*
 * Supplies UFIService through the injector, taking its three collaborators from the injector's
 * bindings.
 */
package com.facebook.ufiservices;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractProvider;

public final class UFIServiceAutoProvider extends AbstractProvider<UFIService> {
  @Override
  public UFIService get() {
    // Each get builds a new UFIService; nothing here keeps an instance between calls.
    return new UFIService(
        getInstance(FeedbackGraphQLGenerator.class),
        getInstance(BlueServiceOperationFactory.class),
        getInstance(FeedEventBus.class));
  }
}
