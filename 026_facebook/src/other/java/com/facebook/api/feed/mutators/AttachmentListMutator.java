package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

public class AttachmentListMutator {
  private final ActionLinkListMutator actionLinkListMutator;

  @Inject
  public AttachmentListMutator(ActionLinkListMutator actionLinkListMutator) {
    this.actionLinkListMutator = actionLinkListMutator;
  }

  /**
   * Given a collection of attachments and a new attachment, return the new list of attachments
   * with the designated attachment swapped out.
   *
   * @param oldAttachmentList old collection of attachments
   * @param newAttachment attachment to set in the list
   * @return an updated attachment list
   */
  public ImmutableList<GraphQLStoryAttachment> replaceAttachment(
      List<GraphQLStoryAttachment> oldAttachmentList,
      GraphQLStoryAttachment newAttachment) {
    Preconditions.checkNotNull(oldAttachmentList);
    Preconditions.checkNotNull(newAttachment);

    ImmutableList.Builder<GraphQLStoryAttachment> builder
        = new ImmutableList.Builder<GraphQLStoryAttachment>();

    // Matches use GraphQLStoryAttachment.equals; every equal element is replaced, and the order is
    // kept.
    for (GraphQLStoryAttachment attachment : oldAttachmentList) {
      if (attachment.equals(newAttachment)) {
        attachment = newAttachment;
      }
      builder.add(attachment);
    }
    return builder.build();
  }

  /**
   * Returns a new version of the attachment list that has the save data for the specified action
   * link updated.
   *
   * @param attachments list of attachments on a story to be updated
   * @param actionLinkId id for the target action link on which to operate
   * @param newState new saved state
   * @return immutable list with changes applied
   */
  public ImmutableList<GraphQLStoryAttachment> applyActionLinkSaveState(
      List<GraphQLStoryAttachment> attachments,
      String actionLinkId,
      boolean newState
  ) {
    // Every attachment is rebuilt, even when no link changes. attachments and each subattachments
    // list must be non-null, and the recursion ends at attachments with empty subattachments.
    ImmutableList.Builder<GraphQLStoryAttachment> builder = ImmutableList.builder();
    for (GraphQLStoryAttachment attachment : attachments) {
      GraphQLStoryAttachment$Builder attachmentBuilder = GraphQLStoryAttachment$Builder.from(
          attachment);

      // A null or empty id leaves each action link list unchanged.
      attachmentBuilder.setActionLinks(actionLinkListMutator.updateSaveStateById(
          attachment.actionLinks,
          actionLinkId,
          newState
      ));
      // Recursively apply the save state to the subattachments
      attachmentBuilder.setSubattachments(applyActionLinkSaveState(
          attachment.subattachments,
          actionLinkId,
          newState
      ));

      builder.add(attachmentBuilder.build());
    }
    return builder.build();
  }

  /**
   * Returns copies of the attachments, with their subattachments, media and target rebuilt.
   */
  public ImmutableList<GraphQLStoryAttachment> normalizeAttachments(
      List<GraphQLStoryAttachment> attachments) {

    // An empty list returns the shared empty list, which also ends the recursion.
    if (attachments.isEmpty()) {
      return ImmutableList.of();
    }

    ImmutableList.Builder<GraphQLStoryAttachment> builder = ImmutableList.builder();
    for (GraphQLStoryAttachment attachment : attachments) {
      GraphQLStoryAttachment$Builder attachmentBuilder =
          GraphQLStoryAttachment$Builder.from(
              attachment);

      attachmentBuilder.setSubattachments(
          normalizeAttachments(attachment.subattachments)
      );

      // Media and target are rebuilt only when present; null stays null.
      if (attachment.media != null) {
        attachmentBuilder.setMedia(GraphQLMedia$Builder.from(attachment.media).build());
      }

      if (attachment.target != null) {
        GraphQLNode$Builder targetBuilder = GraphQLNode$Builder.from(attachment.target);
        attachmentBuilder.setTarget(targetBuilder.build());
      }

      builder.add(attachmentBuilder.build());
    }
    return builder.build();
  }
}
