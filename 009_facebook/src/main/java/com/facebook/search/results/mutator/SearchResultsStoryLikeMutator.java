/*
 * Builds the story a search result should show after the viewer likes or unlikes it. likeStory
 * hands the event's story, the viewer actor and the event's liked flag to FeedbackableMutator.
 * When the original is a NewsGraphQLStory, it puts the mutated story back into a copy of that news
 * story so the news wrapper is kept; any other story is returned as mutated. getInstance builds a
 * new mutator on each call rather than sharing one.
 */
package com.facebook.search.results.mutator;

import com.facebook.api.feed.mutators.FeedbackableMutator;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.PagesManagerGraphQLActorCache;
import com.facebook.search.results.rows.events.SearchResultsStoryLikeEvent;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory;
import com.facebook.search.results.rows.sections.news.slidingstories.NewsGraphQLStory$NewsBuilder;

import javax.inject.Inject;

/**
 * Computes new GraphQLStory objects that show that the viewer has liked or unliked a story.
 */
public class SearchResultsStoryLikeMutator {
  private final FeedbackableMutator feedbackableMutator;
  private final GraphQLActor viewerActor;

  private static SearchResultsStoryLikeMutator createInstance(InjectorLike injector) {
    return new SearchResultsStoryLikeMutator(
         FeedbackableMutator.getInstance(injector),
         PagesManagerGraphQLActorCache.getInstance(injector));
  }

  @Inject
  public SearchResultsStoryLikeMutator(
      FeedbackableMutator feedbackableMutator,
      GraphQLActorCache actorCache) {
    this.feedbackableMutator = feedbackableMutator;
    // The viewer is read once, so this instance keeps using the actor that was current at
    // construction.
    viewerActor = actorCache.getCurrentActor();
  }

  /**
   * Compute a new story based on the event's story and new "like" state.
   */
  public final GraphQLStory likeStory(SearchResultsStoryLikeEvent event) {
    GraphQLStory originalStory = event.getStory();
    // The mutated result is cast to GraphQLStory, so a result of any other feedbackable type would
    // fail here with a ClassCastException.
    GraphQLStory feedbackStory = (GraphQLStory) feedbackableMutator.mutateFeedbackable(
        event.getStory(),
        viewerActor,
        event.isLiked())
            .getResult();
    return originalStory instanceof NewsGraphQLStory
        ? NewsGraphQLStory$NewsBuilder.fromStory((NewsGraphQLStory) originalStory)
            .setStory(feedbackStory)
            .build()
        : feedbackStory;
  }

  public static SearchResultsStoryLikeMutator getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }
}
