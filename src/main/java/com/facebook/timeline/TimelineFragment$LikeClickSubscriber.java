package com.facebook.timeline;

import android.os.Handler;
import android.os.Looper;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Like on a story of the timeline (its footer posts the click on the feed's bus), as the story
 * permalink takes it: the story shows its new like at once, the timeline's caches let go of its
 * first section (so that the timeline opened again asks for it), the like goes to the server, and
 * a like the server refuses puts the story back as it was.
 */
class TimelineFragment$LikeClickSubscriber extends UfiEvents.LikeClickedEventSubscriber {
  final TimelineFragment fragment;

  TimelineFragment$LikeClickSubscriber(TimelineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onEvent(UfiEvents.LikeClickedEvent event) {
    for (int i = 0; fragment.sectionData != null && i < fragment.sectionData.size(); i++) {
      Object row = fragment.sectionData.get(i);
      GraphQLStory story =
          row instanceof GraphQLStory ? ((GraphQLStory) row).findStory(event.storyId) : null;
      if (story != null) {
        if (story.canLike()) {
          toggleLike((GraphQLStory) row, story);
        }
        return;
      }
    }
  }

  private void toggleLike(GraphQLStory previousRow, GraphQLStory story) {
    FbInjector injector = fragment.getInjector();
    GraphQLActor viewer = injector.getInstance(GraphQLActorCache.class).getCurrentActor();
    FeedStoryMutator.Result result = FeedStoryMutator.getInstance(injector).toggleLike(story, viewer);
    GraphQLStory row = (GraphQLStory) result.getFeedUnit();
    fragment.sectionData.replaceStory(previousRow, row);
    fragment.notifyDataChanged();
    fragment.deleteStorySubscriber.clearCachedFirstSection(injector);
    GraphQLFeedback feedback = result.getUpdatedStory().getFeedback();
    ListenableFuture<OperationResult> future =
        FeedbackGraphQLGenerator.getInstance(injector).togglePostLike(
            TogglePostLikeParams.newBuilder()
                .setFeedback(story.getFeedback())
                .setLiked(feedback != null && feedback.getDoesViewerLike())
                .setActor(viewer)
                .build());
    future.addListener(() -> {
      try {
        Futures.getDone(future);
      } catch (ExecutionException | CancellationException refused) {
        fragment.sectionData.replaceStory(row, previousRow);
        fragment.notifyDataChanged();
      }
    }, new Handler(Looper.getMainLooper())::post);
  }
}
