/*
 * Builds a like or unlike request for a story shown in keyword search and passes it to the
 * feedback generator, returning that generator's future. The acting viewer is captured once, when
 * the object is constructed. getInstance creates a new object on each call.
 */
package com.facebook.search.keyword.futures;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.events.KeywordSearchStoryLikeEvent;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class KeywordSearchStoryLikeFutureFactory {
  /**
   * Set once in the constructor and reused for every request this object makes.
   */
  private final GraphQLActor viewerActor;
  private final FeedbackGraphQLGenerator feedbackGenerator;

  private static KeywordSearchStoryLikeFutureFactory createInstance(InjectorLike injectorLike) {
    return new KeywordSearchStoryLikeFutureFactory(
        injectorLike.getInstance(GraphQLActorCache.class),
        FeedbackGraphQLGenerator.getInstance(injectorLike));
  }

  public static KeywordSearchStoryLikeFutureFactory getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public KeywordSearchStoryLikeFutureFactory(
      GraphQLActorCache graphQLActorCache,
      FeedbackGraphQLGenerator feedbackGraphQLGenerator) {
    // Because the current actor is read here, requests name the actor from construction time, even
    // if the current actor changes later.
    this.viewerActor = graphQLActorCache.getCurrentActor();
    this.feedbackGenerator = feedbackGraphQLGenerator;
  }

  public final ListenableFuture togglePostLike(KeywordSearchStoryLikeEvent event) {
    // The liked flag comes straight from the event without being negated, so it is the state the
    // request asks for. Page likes work the other way and negate the current state.
    TogglePostLikeParams params = TogglePostLikeParams.newBuilder()
        .setFeedback(event.getStory().getFeedback())
        .setLiked(event.isLiked())
        .setActor(this.viewerActor)
        .build();
    return this.feedbackGenerator.togglePostLike(params);
  }
}
