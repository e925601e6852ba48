/*
 * Walks feed models and, for each story it meets, asks a prefetcher to fetch that story's feedback
 * by id, and does the same for the story's substories and attached story. The request priority
 * comes from the feedback context's read likelihood, mapped through a fixed table. A story is
 * prefetched only when it has a feedback context, a feedback object and a nonzero comment count.
 * Models that are not stories fall through to the default visitor behaviour.
 */
package com.facebook.feed.common;

import com.facebook.api.prefetch.GraphQLPrefetchPriority;
import com.facebook.api.prefetch.GraphQLPrefetcher;
import com.facebook.graphql.enums.GraphQLFeedbackReadLikelihood;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedbackContext;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Visitor that prefetches the feedback of visited stories, with a priority
 * taken from the feedback's read likelihood.
 */
class FeedPrefetchLoader$FeedbackPrefetchVisitor extends GraphQLModelVisitor {
  final FeedPrefetchLoader loader;

  private final GraphQLPrefetcher prefetcher;
  /**
   * Fixed table from read likelihood to prefetch priority with three entries, built once per
   * visitor and never changed afterwards.
   */
  private final Map<GraphQLFeedbackReadLikelihood, GraphQLPrefetchPriority> priorityByLikelihood =
      ImmutableMap.of(GraphQLFeedbackReadLikelihood.UNKNOWN, GraphQLPrefetchPriority.UNKNOWN,
          GraphQLFeedbackReadLikelihood.LOW, GraphQLPrefetchPriority.LOW,
          GraphQLFeedbackReadLikelihood.HIGH, GraphQLPrefetchPriority.HIGH);

  public FeedPrefetchLoader$FeedbackPrefetchVisitor(FeedPrefetchLoader loader,
      GraphQLPrefetcher prefetcher) {
    this.loader = loader;
    this.prefetcher = prefetcher;
  }

  @Override
  public boolean visitModel(GraphQLVisitableModel model) {
    // Stories are handled here and return false instead of the superclass result.
    if (model instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) model;
      prefetchStoryFeedback(story);
      for (GraphQLStory graphQLStory : story.getSubstories()) {
        prefetchStoryFeedback(graphQLStory);
      }
      // The attached story may be null; prefetchStoryFeedback checks for null before reading it.
      prefetchStoryFeedback(story.getAttachedStory());
      return false;
    }
    return super.visitModel(model);
  }

  private void prefetchStoryFeedback(GraphQLStory story) {
    if (story != null) {
      GraphQLFeedbackContext context = story.getFeedbackContext();
      if (context != null) {
        GraphQLFeedback feedback = story.getFeedback();
        // Feedback without comments is skipped. For example, a story whose comment count is 0
        // sends no request, while a count of 3 sends one request at the mapped priority.
        if (feedback != null && feedback.getCommentCount() != 0) {
          this.prefetcher.prefetch(this.priorityByLikelihood.get(context.getReadLikelihood()),
              feedback.getId());
        }
      }
    }
  }
}
