package com.facebook.api.feed.mutators;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GeneratedGraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Stateless; every method builds a new list or returns its input list, and never modifies it.
 */
public class ActionLinkListMutator {
  @Inject
  public ActionLinkListMutator() {}

  /**
   * Returns an updated version of the action link list with a single action link replaced.
   *
   * @param oldActionLinkList previous action link list
   * @param newActionLink action link that will overwrite an existing action link
   * @return updated action link list
   */
  public ImmutableList<GraphQLStoryActionLink> replaceActionLink(
      List<GraphQLStoryActionLink> oldActionLinkList,
      GraphQLStoryActionLink newActionLink) {
    Preconditions.checkNotNull(oldActionLinkList);
    Preconditions.checkNotNull(newActionLink);

    ImmutableList.Builder<GraphQLStoryActionLink> builder
        = new ImmutableList.Builder<GraphQLStoryActionLink>();
    // Order and length are kept; every element matching newActionLink is replaced, not only the
    // first, and nothing is appended when none match.
    for (GraphQLStoryActionLink actionLink : oldActionLinkList) {
      builder.add(isSameActionLink(actionLink, newActionLink) ? newActionLink : actionLink);
    }
    return builder.build();
  }

  /**
   * Returns a new version of the actionLinks list with the save state for a specific action link
   * set to the indicated state.
   *
   * @param actionLinks list from story or attachment
   * @param actionLinkId id for the target action link
   * @param newState new saved state of the target action link
   * @return a new list (immutable) with the updated list
   */
  public ImmutableList<GraphQLStoryActionLink> updateSaveStateById(
      ImmutableList<GraphQLStoryActionLink> actionLinks,
      @Nullable String actionLinkId,
      boolean newState) {
    // A null or empty id returns the input list itself, unchanged.
    if (!StringUtil.isEmpty((CharSequence) actionLinkId)) {
      ImmutableList.Builder<GraphQLStoryActionLink> builder = ImmutableList.builder();
      for (GraphQLStoryActionLink actionLink : actionLinks) {
        // Only save action links that have an item with the given id change; the objectType null
        // check keeps getObjectType from being called on null.
        if (actionLink.objectType != null
            && actionLink.objectType.getObjectType() == GraphQLObjectType.ObjectType.SaveActionLink
            && actionLink.hasItem()
            && actionLinkId.equals(actionLink.item.id)) {
          // Update the action link with the new saved state
          builder.add(withLinkSaveState(actionLink, newState));
        } else {
          builder.add(actionLink);
        }
      }

      actionLinks = builder.build();
    }

    return actionLinks;
  }

  /**
   * Returns a new version of the actionLinks list with the save state for a specific action link
   * set to the save state in the Map provided
   *
   * @param actionLinks list from story or attachment
   * @param saveStates map of action link IDs to state of save
   * @return a new list (immutable) with the updated list
   */
  public ImmutableList<GraphQLStoryActionLink> applySaveStates(
      ImmutableList<GraphQLStoryActionLink> actionLinks,
      ImmutableMap<String, Boolean> saveStates) {
    // An empty list is returned as is, without consulting saveStates.
    if (!actionLinks.isEmpty()) {
      ImmutableList.Builder<GraphQLStoryActionLink> builder = ImmutableList.builder();
      for (GraphQLStoryActionLink actionLink : actionLinks) {
        // containsKey comes before get, so the Boolean from get is present before it is unboxed.
        if (actionLink.objectType != null
            && actionLink.objectType.getObjectType() == GraphQLObjectType.ObjectType.SaveActionLink
            && actionLink.hasItem()
            && saveStates.containsKey(actionLink.item.id)) {
          // Create a new action link with the updated save state
          builder.add(withLinkSaveState(actionLink, saveStates.get(actionLink.item.id)));
        } else {
          builder.add(actionLink);
        }
      }
      actionLinks = builder.build();
    }

    return actionLinks;
  }

  /**
   * Decides if two action links are "the same" by comparing object type, page target and coupon.
   *
   * @param thisActionLink action link of which to test identity
   * @param otherActionLink action link against which to test identity
   * @return if the two action links compare equal
   */
  private boolean isSameActionLink(GraphQLStoryActionLink thisActionLink,
      GraphQLStoryActionLink otherActionLink) {
    // The test is one-sided: a null objectType on thisActionLink never matches, and a null page on
    // thisActionLink matches any page. For example, page null against page X gives a same page
    // target.
    boolean hasSameObjectType =
        thisActionLink.objectType != null && thisActionLink.objectType.equals(
            otherActionLink.objectType);
    boolean hasSamePageTarget =
        thisActionLink.page == null ||
        otherActionLink.page != null && thisActionLink.page.id.equals(otherActionLink.page.id);
    // Objects.equal treats two null coupons as equal.
    boolean hasSameCouponTarget = Objects.equal(thisActionLink.coupon, otherActionLink.coupon);
    return hasSameObjectType && hasSamePageTarget && hasSameCouponTarget;
  }

  /**
   * Callers check hasItem first, so the item here is non-null.
   */
  private GraphQLStoryActionLink withLinkSaveState(GraphQLStoryActionLink actionLink, boolean state) {
    GeneratedGraphQLStoryActionLink.Builder builder = GeneratedGraphQLStoryActionLink.Builder.from(
        actionLink);
    builder.setItem(withNodeSaveState(actionLink.item, state));
    return builder.build();
  }

  /**
   * Copies the node with only the saved flag changed.
   */
  private GraphQLNode withNodeSaveState(GraphQLNode saveNode, boolean state) {
    GraphQLNode$Builder saveNodeBuilder = GraphQLNode$Builder.from(saveNode);
    saveNodeBuilder.setSaved(state);
    return saveNodeBuilder.build();
  }
}
