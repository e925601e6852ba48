/*
 * Checks four helper methods of a built GraphQLStory. containsAttachment matches on the
 * attachments' deduplication keys. getActionLinkOfType returns the stored link of the asked type,
 * or null if none has it. canViewerComment follows the story's feedback, and isHidden turns true
 * once the visibility is set to GONE on the built story.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphQLStoryFeedHelpersTest {

  /**
   * Builds an attachment that has only a deduplication key, so containsAttachment can match on
   * nothing else.
   */
  private static GraphQLStoryAttachment attachment(String deduplicationKey) {
    return new GraphQLStoryAttachment$Builder().setDeduplicationKey(deduplicationKey).build();
  }

  private static GraphQLStoryActionLink actionLink(GraphQLObjectType.ObjectType type) {
    GraphQLStoryActionLink$Builder builder = new GraphQLStoryActionLink$Builder();
    // The builder takes the type through its objectType field, wrapped in a GraphQLObjectType.
    builder.objectType = new GraphQLObjectType(type);
    return builder.build();
  }

  @Test
  public void containsAttachmentMatchesTheDeduplicationKey() {
    GraphQLStory story = new GraphQLStory$Builder()
        .setAttachments(ImmutableList.of(attachment("a"), attachment("b")))
        .build();

    assertTrue(story.containsAttachment("b"));
    assertFalse(story.containsAttachment("c"));
    // A null key matches neither attachment, and the call returns false rather than throwing.
    assertFalse(story.containsAttachment(null));
  }

  @Test
  public void actionLinkOfTypeFindsTheLinkOfThatType() {
    GraphQLStoryActionLink addFriend = actionLink(GraphQLObjectType.ObjectType.AddFriendActionLink);
    GraphQLStory story = new GraphQLStory$Builder()
        .setActionLinks(ImmutableList.of(
            actionLink(GraphQLObjectType.ObjectType.FindFriendsActionLink), addFriend))
        .build();

    // assertSame requires the very instance passed to the builder, not an equal copy. It is found
    // even though a link of another type comes first.
    assertSame(addFriend, story.getActionLinkOfType(GraphQLObjectType.ObjectType.AddFriendActionLink));
    assertNull(story.getActionLinkOfType(GraphQLObjectType.ObjectType.SaveActionLink));
  }

  @Test
  public void viewerMayCommentOnlyWhenTheFeedbackSaysSo() {
    // With no feedback set, the story reports that the viewer cannot comment.
    assertFalse(new GraphQLStory$Builder().build().canViewerComment());

    GraphQLStory story = new GraphQLStory$Builder()
        .setFeedback(new GraphQLFeedback$Builder().setCanViewerComment(true).build())
        .build();

    assertTrue(story.canViewerComment());
  }

  @Test
  public void aStoryIsHiddenOnceItLeavesTheVisibleState() {
    GraphQLStory story = new GraphQLStory$Builder().build();
    assertFalse(story.isHidden());

    // The visibility is changed on the already built story, so isHidden reads state that can
    // change after build.
    story.setStoryVisibility(HideableUnit$StoryVisibility.GONE);

    assertTrue(story.isHidden());
  }
}
