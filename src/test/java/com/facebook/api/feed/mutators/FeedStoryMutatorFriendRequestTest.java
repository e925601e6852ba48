/*
 * Builds stories from attachments whose target has a friendship status and runs
 * FeedStoryMutator.setFriendRequestSent on them. Sending returns a new story in which the
 * attachment about someone who can be requested is marked as sent. An attachment with an unset
 * status is passed on as the same object, and the input story is left as it was. The new fetch
 * time comes from the mutator's clock. Cancelling clears the mark and sets the target back to
 * CAN_REQUEST.
 */
package com.facebook.api.feed.mutators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.common.time.Clock;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending or cancelling a friend request from a story's attachment shows in a copy of it. */
@RunWith(RobolectricTestRunner.class)
public class FeedStoryMutatorFriendRequestTest {

  /**
   * Only the clock is given, so every fetch time the mutator writes is 1000.
   */
  private final FeedStoryMutator mutator = new FeedStoryMutator(
      null, null, null, null, null, null, null, null,
      new Clock() {
        @Override
        public long now() {
          return 1000L;
        }
      });

  /**
   * An attachment whose only content is a target with the given friendship status.
   */
  private static GraphQLStoryAttachment attachmentAbout(GraphQLFriendshipStatus status) {
    return new GraphQLStoryAttachment$Builder()
        .setTarget(new GraphQLNode$Builder().setFriendshipStatus(status).build())
        .build();
  }

  private static GraphQLStory storyWith(GraphQLStoryAttachment... attachments) {
    GraphQLStory$Builder builder = new GraphQLStory$Builder();
    // ImmutableList.copyOf puts the attachments, in order, into the builder's field.
    builder.attachments = ImmutableList.copyOf(attachments);
    return builder.build();
  }

  @Test
  public void sendingMarksThePersonAndLeavesOtherTargets() {
    GraphQLStoryAttachment page =
        attachmentAbout(GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
    GraphQLStory story = storyWith(attachmentAbout(GraphQLFriendshipStatus.CAN_REQUEST), page);

    GraphQLStory sent = mutator.setFriendRequestSent(story, true);

    assertTrue(sent.getAttachments().get(0).isFriendRequestSent());
    // The attachment that needed no change is the same object, not a copy.
    assertSame(page, sent.getAttachments().get(1));
    // The story that was passed in still shows no request sent.
    assertFalse(story.getAttachments().get(0).isFriendRequestSent());
    // 1000 is the value the mutator's clock returns.
    assertEquals(1000L, sent.getFetchTimeMs());
  }

  @Test
  public void cancellingLetsTheViewerRequestAgain() {
    GraphQLStory story = storyWith(attachmentAbout(GraphQLFriendshipStatus.OUTGOING_REQUEST));

    // Passing false cancels an outgoing request.
    GraphQLStory cancelled = mutator.setFriendRequestSent(story, false);

    assertFalse(cancelled.getAttachments().get(0).isFriendRequestSent());
    assertEquals(
        GraphQLFriendshipStatus.CAN_REQUEST,
        cancelled.getAttachments().get(0).getTarget().getFriendshipStatus());
  }
}
