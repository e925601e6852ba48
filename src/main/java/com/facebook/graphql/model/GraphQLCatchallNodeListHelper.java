package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Turns lists of users, profiles and other entities into the catchall nodes that text ranges and
 * connections hand out, in the same order.
 */
public final class GraphQLCatchallNodeListHelper {
  private GraphQLCatchallNodeListHelper() {
  }

  /**
   * The users as catchall nodes; a null list gives an empty one.
   */
  public static ImmutableList<GraphQLCatchallNode> fromNodes(@Nullable List<GraphQLUser> users) {
    ImmutableList.Builder<GraphQLCatchallNode> nodes = ImmutableList.builder();
    if (users != null) {
      for (GraphQLUser user : users) {
        nodes.add(new GraphQLCatchallNode$Builder(user).build());
      }
    }
    return nodes.build();
  }

  /**
   * The profiles as catchall nodes; a null list gives an empty one.
   */
  public static ImmutableList<GraphQLCatchallNode> fromProfiles(@Nullable List<GraphQLProfile> profiles) {
    ImmutableList.Builder<GraphQLCatchallNode> nodes = ImmutableList.builder();
    if (profiles != null) {
      for (GraphQLProfile profile : profiles) {
        nodes.add(new GraphQLCatchallNode$Builder(profile).build());
      }
    }
    return nodes.build();
  }

  /**
   * Each item as a catchall node: catchall nodes stay as they are, actors, nodes, pages, places,
   * profiles and users are converted. Any other item is refused.
   */
  public static ImmutableList<GraphQLCatchallNode> toCatchallNodes(@Nullable List<?> items) {
    ImmutableList.Builder<GraphQLCatchallNode> nodes = ImmutableList.builder();
    if (items == null) {
      return nodes.build();
    }
    for (Object item : items) {
      nodes.add(toCatchallNode(item));
    }
    return nodes.build();
  }

  private static GraphQLCatchallNode toCatchallNode(Object item) {
    if (item instanceof GraphQLCatchallNode) {
      return (GraphQLCatchallNode) item;
    } else if (item instanceof GraphQLActor) {
      return ((GraphQLActor) item).getCatchallNode();
    } else if (item instanceof GraphQLPlace) {
      return ((GraphQLPlace) item).getCatchallNode();
    } else if (item instanceof GraphQLPage) {
      return new GraphQLCatchallNode$Builder((GraphQLPage) item).build();
    } else if (item instanceof GraphQLProfile) {
      return new GraphQLCatchallNode$Builder((GraphQLProfile) item).build();
    } else if (item instanceof GraphQLUser) {
      return new GraphQLCatchallNode$Builder((GraphQLUser) item).build();
    } else if (item instanceof GraphQLNode) {
      return new GraphQLCatchallNode$Builder((GraphQLNode) item).build();
    }
    throw new IllegalArgumentException("No catchall node for " + item);
  }
}
