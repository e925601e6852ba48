/*
 * Derives new attachment objects from existing ones through GraphQLStoryAttachment$Builder.
 * replaceActionLink runs the given link through ActionLinkMutator.togglePageLike, has
 * ActionLinkListMutator swap the result into the attachment's action links, and rebuilds the
 * attachment with that list. withFlag rebuilds only when the flag actually changes.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class AttachmentMutator {
  private final ActionLinkMutator actionLinkMutator;
  private final ActionLinkListMutator actionLinkListMutator;

  @Inject
  public AttachmentMutator(
      ActionLinkMutator actionLinkMutator,
      ActionLinkListMutator actionLinkListMutator,
      FeedbackMutator feedbackMutator) {
    this.actionLinkMutator = actionLinkMutator;
    this.actionLinkListMutator = actionLinkListMutator;
  }

  /**
   * Toggles the page like on the given action link and swaps it into the attachment's action
   * links.
   */
  public GraphQLStoryAttachment replaceActionLink(
      GraphQLStoryAttachment attachment,
      GraphQLStoryActionLink newActionLink) {
    Preconditions.checkNotNull(attachment);
    // The list is iterated by the list mutator, so a null attachment or list fails here rather
    // than deeper in the call.
    Preconditions.checkNotNull(attachment.actionLinks);

    // The toggled link, not newActionLink itself, is what gets swapped in, so callers pass the
    // link in its state before toggling; togglePageLike also rejects any link that is not a
    // page-like link.
    GraphQLStoryActionLink mutatedActionLink =
        actionLinkMutator.togglePageLike(newActionLink);

    ImmutableList<GraphQLStoryActionLink> updatedActionLinks =
        actionLinkListMutator.replaceActionLink(
            attachment.actionLinks,
            mutatedActionLink
        );

    GraphQLStoryAttachment$Builder newAttachment =
        GraphQLStoryAttachment$Builder.from(attachment);

    newAttachment.setActionLinks(updatedActionLinks);

    return newAttachment.build();
  }

  public GraphQLStoryAttachment withFlag(GraphQLStoryAttachment story, boolean flag) {
    // When the flag already matches, the same instance is returned and no copy is built.
    if (story.getFlag() != flag) {
      GraphQLStoryAttachment$Builder mutableStory = new GraphQLStoryAttachment$Builder();
      story = GraphQLStoryAttachment$Builder.from(story).setFlag(flag).build();
    }
    return story;
  }
}
