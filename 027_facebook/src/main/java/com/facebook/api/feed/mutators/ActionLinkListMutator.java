/*
 * Produces new immutable lists of story action links in which some links are either swapped for a
 * replacement or rebuilt with a changed saved state on their item. Every method walks the input in
 * order and adds unaffected links unchanged, so the output keeps the input's size and order.
 * Replacement decides matches through isSameLink. Both saved-state methods only touch links that
 * have the savable type tag and a savable item, and they rebuild those through withSavedState. All
 * methods are static and the class keeps no state.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GeneratedGraphQLStoryActionLink$Builder;
import com.facebook.graphql.model.GraphQLStoryActionLink$Builder;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import javax.inject.Inject;

public class ActionLinkListMutator {
  // Object type tag of action links whose item can be saved.
  private static final int SAVABLE_ACTION_LINK_TYPE = 1164;

  private static ActionLinkListMutator createInstance() {
    return new ActionLinkListMutator();
  }

  public static ActionLinkListMutator getInstance() {
    return createInstance();
  }

  @Inject
  public ActionLinkListMutator() {
  }

  /**
   * Replaces each action link in 'originalList' that matches 'replacementLink' with
   * 'replacementLink'.
   */
  public static ImmutableList<GraphQLStoryActionLink> replaceMatchingLinks(
      List<GraphQLStoryActionLink> originalList,
      GraphQLStoryActionLink replacementLink) {
    Preconditions.checkNotNull(originalList);
    Preconditions.checkNotNull(replacementLink);

    ImmutableList.Builder<GraphQLStoryActionLink> builder = new ImmutableList.Builder<GraphQLStoryActionLink>();
    for (GraphQLStoryActionLink actionLink : originalList) {
      // Every matching link is replaced, not just the first, so two matching links both become
      // replacementLink.
      if (isSameLink(actionLink, replacementLink)) {
        actionLink = replacementLink;
      }
      builder.add(actionLink);
    }
    return builder.build();
  }

  /**
   * Sets the saved state on the item of each savable action link in 'originalList'.
   */
  public static ImmutableList<GraphQLStoryActionLink> setSavedState(
      ImmutableList<GraphQLStoryActionLink> originalList,
      GraphQLSavedState savedState) {
    ImmutableList.Builder<GraphQLStoryActionLink> builder = ImmutableList.builder();

    for (GraphQLStoryActionLink actionLink : originalList) {
      if (actionLink.getObjectType() != null &&
          actionLink.getObjectType().getTypeTag() == SAVABLE_ACTION_LINK_TYPE &&
          GraphQLHelper.hasSavableItem(actionLink)) {
        actionLink = withSavedState(actionLink, savedState);
      }
      builder.add(actionLink);
    }
    return builder.build();
  }

  /**
   * Looks up each savable link's item id in savedStateMap: true gives SAVED, false gives
   * NOT_SAVED, and an id missing from the map leaves the link as it was. An empty input is
   * returned as the same list instance.
   */
  public static ImmutableList<GraphQLStoryActionLink> applySavedStates(
      ImmutableList<GraphQLStoryActionLink> originalList,
      ImmutableMap<String, Boolean> savedStateMap) {
    ImmutableList<GraphQLStoryActionLink> mutatedList = originalList;
    if (!mutatedList.isEmpty()) {
      ImmutableList.Builder<GraphQLStoryActionLink> resultListBuilder =
          ImmutableList.builder();
      for (GraphQLStoryActionLink link : mutatedList) {
        if (link.getObjectType() != null &&
            link.getObjectType().getTypeTag() == SAVABLE_ACTION_LINK_TYPE &&
            GraphQLHelper.hasSavableItem(link) &&
            savedStateMap.containsKey(link.getItem().getId())) {
          link = withSavedState(link,
              savedStateMap.get(link.getItem().getId()) ? GraphQLSavedState.SAVED
                  : GraphQLSavedState.NOT_SAVED);
        }
        resultListBuilder.add(link);
      }
      mutatedList = resultListBuilder.build();
    }
    return mutatedList;
  }

  /**
   * Links match when the object type is non-null and equal, the pages agree, and the coupons are
   * equal, with two null coupons counting as equal. A link without a page matches on page whatever
   * the replacement's page is. If the link has a page, the replacement needs a page with the same
   * id.
   */
  private static boolean isSameLink(GraphQLStoryActionLink actionLink,
      GraphQLStoryActionLink replacementLink) {
    boolean sameObjectType = actionLink.getObjectType() != null &&
        actionLink.getObjectType().equals(replacementLink.getObjectType());
    boolean samePage = actionLink.getPage() == null ||
        (replacementLink.getPage() != null && actionLink.getPage().getId().equals(
            replacementLink.getPage().getId()));
    boolean sameCouponValue = Objects.equal(actionLink.getCoupon(), replacementLink.getCoupon());
    return sameObjectType && samePage && sameCouponValue;
  }

  private static GraphQLStoryActionLink withSavedState(GraphQLStoryActionLink link,
      GraphQLSavedState savedState) {
    // The link and its item are rebuilt through builders with only viewerSavedState changed on the
    // item, and the rebuilt item is set on the rebuilt link.
    GeneratedGraphQLStoryActionLink$Builder linkbuilder = GraphQLStoryActionLink$Builder.from(link);
    GraphQLNode$Builder builder = GraphQLNode$Builder.fromNode(link.getItem());
    builder.viewerSavedState = savedState;
    linkbuilder.setItem(builder.build());
    return linkbuilder.build();
  }
}
