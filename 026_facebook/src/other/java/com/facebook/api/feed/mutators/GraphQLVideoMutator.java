/*
 * Applies a like change to one video inside a premium videos feed unit and rebuilds the unit
 * around the new video. It first confirms, by reference identity, that the video's parent unit
 * really lists this video, reporting a corrupt cache and returning the originals if it does not.
 * Otherwise FeedbackMutator.updateLike produces the new feedback, the rebuilt video replaces the
 * old one in the unit's list, and the unit copy takes the new feedback's fetch time.
 */
package com.facebook.api.feed.mutators;

import com.facebook.api.feed.util.FeedUtils;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLVideo;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class GraphQLVideoMutator {

  private final FeedbackMutator feedbackMutator;
  private final FbErrorReporter errorReporter;

  @Inject
  public GraphQLVideoMutator(
      FeedbackMutator feedbackMutator,
      FbErrorReporter errorReporter) {
    this.feedbackMutator = feedbackMutator;
    this.errorReporter = errorReporter;
  }

  public GraphQLVideoMutator$Result updateVideoFeedback(
      GraphQLVideo oldVideo, GraphQLActor actor, boolean doesViewerLike) {
    GraphQLPremiumVideosFeedUnit oldFeedUnit = oldVideo.getPremiumVideosFeedUnit();

    // check to see whether parent pointer returns to premium videos feed unit or we have a problem
    // somewhere
    boolean isValidParentPointer = false;
    for (GraphQLVideo childVideo : oldFeedUnit.getVideos()) {
      // Reference comparison, so an equal but distinct copy of the video does not count as a child
      // of the unit.
      if (oldVideo == childVideo) {
        isValidParentPointer = true;
        break;
      }
    }

    if (!isValidParentPointer) {
      errorReporter.report(
          "CORRUPT_CACHED_PREMIUM_VIDEOS_FEED_UNIT",
          "invalid parent pointer");
      return new GraphQLVideoMutator$Result(oldFeedUnit, oldVideo);
    }

    GraphQLVideo$Builder videoBuilder = GraphQLVideo$Builder.fromVideo(oldVideo);
    // When updateLike finds nothing to change it returns the same feedback, and the video and unit
    // are still rebuilt around it.
    GraphQLFeedback newFeedback = feedbackMutator.updateLike(
        oldVideo.feedback, actor, doesViewerLike);
    videoBuilder.setFeedback(newFeedback);

    GraphQLVideo newVideo = videoBuilder.build();
    ImmutableList<GraphQLVideo> newVideos =
      FeedUtils.replaceInList(oldFeedUnit.getVideos(), newVideo, oldVideo);

    GraphQLPremiumVideosFeedUnit newFeedUnit =
      GraphQLPremiumVideosFeedUnit.Builder
        .from(oldFeedUnit)
        .setVideos(newVideos)
        .setFetchTimeMs(newVideo.feedback.getFetchTimeMs())
        .build();
    return new GraphQLVideoMutator$Result(newFeedUnit, newVideo);
  }
}
