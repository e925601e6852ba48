package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Returns modified copies of a story attachment; the attachment passed in is left as it is.
 */
public class AttachmentMutator {
  // Object type tag of lead_gen action links.
  private static final int LEAD_GEN_ACTION_LINK_TYPE = 630;

  private final ActionLinkMutator actionLinkMutator;
  private final ActionLinkListMutator actionLinkListMutator;

  private static AttachmentMutator createInstance(InjectorLike injector) {
    return new AttachmentMutator(ActionLinkMutator.getInstance(injector),
        ActionLinkListMutator.getInstance());
  }

  public static AttachmentMutator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public AttachmentMutator(
      ActionLinkMutator actionLinkMutator,
      ActionLinkListMutator actionLinkListMutator) {
    this.actionLinkMutator = actionLinkMutator;
    this.actionLinkListMutator = actionLinkListMutator;
  }

  /**
   * Toggles the page like on 'newLink' and replaces any equivalent action link found on the
   * attachment with the result.
   */
  public final GraphQLStoryAttachment replaceActionLink(GraphQLStoryAttachment attachment,
      GraphQLStoryActionLink newLink) {
    Preconditions.checkNotNull(attachment);
    // Checked here because replaceMatchingLinks rejects a null list.
    Preconditions.checkNotNull(attachment.getActionLinks());
    // newLink is toggled before matching, so the stored link has the opposite like state from the
    // one passed in. It still matches the original, because matching compares page ids, not like
    // state. A newLink that is not page_like throws IllegalArgumentException.
    newLink = actionLinkMutator.togglePageLike(newLink);
    ImmutableList<GraphQLStoryActionLink> newLinks =
        actionLinkListMutator.replaceMatchingLinks(attachment.getActionLinks(), newLink);
    GraphQLStoryAttachment$Builder attachmentBuilder =
        GraphQLStoryAttachment$Builder.fromAttachment(attachment);
    attachmentBuilder.setActionLinks(newLinks);
    return attachmentBuilder.build();
  }

  /**
   * Sets the target node's flag to the inverse of 'value'.
   */
  public static GraphQLStoryAttachment setNodeFlag(GraphQLStoryAttachment story, boolean value) {
    // The stored flag is the inverse: passing true sets it to false.
    GraphQLNode node = GraphQLNode$Builder.toBuilder(story.getTarget()).build();
    node.setFlagged(!value);
    return GraphQLStoryAttachment$Builder.fromAttachment(story).setTarget(node).build();
  }

  /**
   * Sets a node's friendship status to newStatus.
   */
  public static GraphQLStoryAttachment setFriendshipStatus(GraphQLStoryAttachment story, GraphQLFriendshipStatus newStatus) {
    // When the status already equals newStatus, the same attachment is returned unchanged.
    // Otherwise the target is rebuilt with the new status, so the target must be non-null.
    if (story.getTarget().getFriendshipStatus() != newStatus) {
      GraphQLNode node =
          GraphQLNode$Builder.toBuilder(story.getTarget()).setFriendshipStatus(newStatus).build();
      story = GraphQLStoryAttachment$Builder.fromAttachment(story).setTarget(node).build();
    }
    return story;
  }

  /**
   * Set the user share value in a GraphQLStoryAttachment
   */
  public final GraphQLStoryAttachment setLeadGenShared(GraphQLStoryAttachment storyAttachment) {
    Preconditions.checkNotNull(storyAttachment);
    // Only the first lead_gen link is looked up, but every link that matches it by type, page and
    // coupon gets replaced.
    final GraphQLStoryActionLink lead = firstLeadGenLink(storyAttachment);

    // An attachment without a lead_gen link throws NullPointerException.
    Preconditions.checkNotNull(lead);
    // Update actionLink and replace it in the GraphQLStoryAttachment
    final GraphQLStoryActionLink updatedLead = actionLinkMutator.markLeadGenShared(lead);
    final ImmutableList<GraphQLStoryActionLink> newActionLinks =
        actionLinkListMutator.replaceMatchingLinks(storyAttachment.getActionLinks(), updatedLead);
    final GraphQLStoryAttachment$Builder newStoryAttachment =
        GraphQLStoryAttachment$Builder.fromAttachment(storyAttachment);
    newStoryAttachment.setActionLinks(newActionLinks);
    return newStoryAttachment.build();
  }

  @Nullable
  private static GraphQLStoryActionLink firstLeadGenLink(GraphQLStoryAttachment storyAttachment) {
    if (storyAttachment.getActionLinks() == null) {
      return null;
    }
    for (GraphQLStoryActionLink link : storyAttachment.getActionLinks()) {
      if (link != null
          && link.getObjectType() != null
          && link.getObjectType().getTypeTag() == LEAD_GEN_ACTION_LINK_TYPE) {
        return link;
      }
    }
    return null;
  }
}
