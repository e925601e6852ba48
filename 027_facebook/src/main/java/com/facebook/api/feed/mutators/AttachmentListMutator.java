/*
 * Builds new immutable lists of story attachments from existing ones in three ways: by replacing
 * equal attachments, by copying attachments, or by applying a saved state to their action links.
 * copyAttachments and setSavedState both recurse into each attachment's subattachments, so the
 * change reaches every nesting level. Saved-state changes are handed, per attachment, to the
 * action link list mutator, which only rebuilds savable links. Every method keeps the input's
 * order and size.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

public class AttachmentListMutator {
  /**
   * Used only by setSavedState, to update each attachment's action links.
   */
  private final ActionLinkListMutator actionLinkListMutator;

  private static AttachmentListMutator createInstance(InjectorLike injector) {
    return new AttachmentListMutator(ActionLinkListMutator.getInstance());
  }

  public static AttachmentListMutator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AttachmentListMutator(ActionLinkListMutator actionLinkListMutator) {
    this.actionLinkListMutator = actionLinkListMutator;
  }

  /**
   * Replaces each attachment in 'originalList' that matches 'replacementAttachment' with
   * 'replacementAttachment'.
   */
  public static ImmutableList<GraphQLStoryAttachment> replaceMatchingAttachments(
      List<GraphQLStoryAttachment> originalList, GraphQLStoryAttachment replacementAttachment) {
    Preconditions.checkNotNull(originalList);
    Preconditions.checkNotNull(replacementAttachment);

    ImmutableList.Builder<GraphQLStoryAttachment> builder =
        new ImmutableList.Builder<GraphQLStoryAttachment>();
    for (GraphQLStoryAttachment attachment : originalList) {
      // Matching uses the attachment's own equals, and every equal entry is replaced while
      // positions are kept.
      if (attachment.equals(replacementAttachment)) {
        attachment = replacementAttachment;
      }
      builder.add(attachment);
    }
    return builder.build();
  }

  /**
   * Copies the attachments and their subattachments into a new list, replacing the media and
   * target node with copies.
   */
  public final ImmutableList<GraphQLStoryAttachment> copyAttachments(
      List<GraphQLStoryAttachment> originalList) {
    // Ends the recursion over subattachments: an attachment with no subattachments gets an empty
    // list back.
    if (originalList.isEmpty()) {
      return ImmutableList.of();
    }

    ImmutableList.Builder<GraphQLStoryAttachment> builder =
        ImmutableList.builder();
    for (GraphQLStoryAttachment originalAttachment : originalList) {
      GraphQLStoryAttachment$Builder attachmentBuilder =
          GraphQLStoryAttachment$Builder.fromAttachment(originalAttachment);

      // Subattachments are copied first by this same method, so nested media and targets are
      // rebuilt at every depth.
      attachmentBuilder.setSubattachments(copyAttachments(originalAttachment.getSubattachments()));
      // Media and target are rebuilt only when present, and a null one stays null on the copied
      // attachment.
      if (originalAttachment.getMedia() != null) {
        GraphQLMedia$Builder mediaBuilder = GraphQLMedia$Builder.from(originalAttachment.getMedia());
        attachmentBuilder.setMedia(mediaBuilder.build());
      }

      if (originalAttachment.getTarget() != null) {
        GraphQLNode$Builder nodeBuilder = GraphQLNode$Builder.fromNode(originalAttachment.getTarget());
        attachmentBuilder.setTarget(nodeBuilder.build());
      }
      builder.add(attachmentBuilder.build());
    }
    return builder.build();
  }

  /**
   * Creates a new list of attachments from the passed in list, with the saved state applied to
   * the action links of each attachment and of its subattachments.
   */
  public final ImmutableList<GraphQLStoryAttachment> setSavedState(
      List<GraphQLStoryAttachment> originalList, GraphQLSavedState newSavedState) {
    ImmutableList.Builder<GraphQLStoryAttachment> builder =
        ImmutableList.builder();
    // An empty list gives an empty result, which also stops the recursion through subattachments.
    // For each attachment, its own action links receive newSavedState, and through the recursive
    // call so do those of its subattachments.
    for (GraphQLStoryAttachment originalAttachment : originalList) {
      GraphQLStoryAttachment$Builder attachmentBuilder =
          GraphQLStoryAttachment$Builder.fromAttachment(originalAttachment);
      attachmentBuilder.setActionLinks(actionLinkListMutator.setSavedState(
          originalAttachment.getActionLinks(), newSavedState));
      attachmentBuilder.setSubattachments(
          setSavedState(originalAttachment.getSubattachments(), newSavedState));
      builder.add(attachmentBuilder.build());
    }
    return builder.build();
  }
}
