/*
 * Checks that liking a video through GraphQLVideoMutator gives back a video whose share story's
 * feedback is liked, while the share story object passed in keeps its unliked feedback.
 */
package com.facebook.api.feed.mutators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.model.GraphQLVideo$Builder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLVideoMutatorTest {

  /** Liking a video likes the share story of the copy and leaves the original's alone. */
  @Test
  public void likingLeavesTheOriginalShareStory() {
    // The share story needs a feedback object, because both assertions read getDoesViewerLike from
    // it: once on the returned video and once on this original story.
    GraphQLStory shareStory = new GraphQLStory$Builder()
        .setFeedback(new GraphQLFeedback$Builder().build()).build();
    GraphQLVideo video = new GraphQLVideo$Builder().setShareStory(shareStory).build();

    // The FeedbackMutator gets null for all three of its collaborators, and updateLike gets null
    // as its second argument; the test expects the like to go through without them.
    GraphQLVideo liked =
        new GraphQLVideoMutator(new FeedbackMutator(null, null, null)).updateLike(video, null, true);

    assertTrue(liked.getShareStory().getFeedback().getDoesViewerLike());
    assertFalse(shareStory.getFeedback().getDoesViewerLike());
  }
}
