package com.facebook.api.feed.mutators;

import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit$Builder;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnitItem;
import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder;
import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Makes changed copies of the feed's item-list units (a unit less one of its items); the units
 * themselves are never changed.
 */
public class FeedUnitMutator {

  public static FeedUnitMutator getInstance(InjectorLike injector) {
    return new FeedUnitMutator();
  }

  /**
   * The unit without the group; null when the group was not in it.
   */
  @Nullable
  public GraphQLGroupsYouShouldJoinFeedUnit removeItem(
      GraphQLGroupsYouShouldJoinFeedUnit unit, GraphQLGroupsYouShouldJoinFeedUnitItem group) {
    ImmutableList<GraphQLGroupsYouShouldJoinFeedUnitItem> items = unit.getItems();
    if (items == null || !items.contains(group)) {
      return null;
    }
    ImmutableList.Builder<GraphQLGroupsYouShouldJoinFeedUnitItem> kept = ImmutableList.builder();
    for (GraphQLGroupsYouShouldJoinFeedUnitItem item : items) {
      if (!item.equals(group)) {
        kept.add(item);
      }
    }
    GraphQLGroupsYouShouldJoinFeedUnit updated =
        GraphQLGroupsYouShouldJoinFeedUnit$Builder.from(unit).setItems(kept.build()).build();
    updated.setFetchTimeMs(unit.getFetchTimeMs());
    return updated;
  }

  /**
   * The unit without the person whose id is itemId; the unit itself when that person is not in it.
   */
  public PaginatedPeopleYouMayKnowFeedUnit removePymkItem(
      PaginatedPeopleYouMayKnowFeedUnit unit, String itemId) {
    if (unit.getAllUsers() == null) {
      return unit;
    }
    ImmutableList.Builder<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> kept =
        ImmutableList.builder();
    boolean removed = false;
    for (GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge edge : unit.getUsers()) {
      if (edge.getNode() != null && itemId.equals(edge.getNode().getId())) {
        removed = true;
      } else {
        kept.add(edge);
      }
    }
    if (!removed) {
      return unit;
    }
    return unit.withAllUsers(
        GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection$Builder
            .fromConnection(unit.getAllUsers())
            .setEdges(kept.build())
            .build());
  }
}
