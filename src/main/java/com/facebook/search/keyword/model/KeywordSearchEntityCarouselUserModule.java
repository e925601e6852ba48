package com.facebook.search.keyword.model;

import com.facebook.graphql.model.GraphQLUser;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * A result module shown as a titled carousel of people's pictures.
 */
@Immutable
public class KeywordSearchEntityCarouselUserModule {
  private final String title;
  private final ImmutableList<GraphQLUser> users;

  public KeywordSearchEntityCarouselUserModule(String title, ImmutableList<GraphQLUser> users) {
    this.title = title;
    this.users = users;
  }

  public final String getTitle() {
    return title;
  }

  public final ImmutableList<GraphQLUser> getUsers() {
    return users;
  }

  /**
   * The module's key: the ids of its people, in order, comma separated.
   */
  public final String getId() {
    StringBuilder id = new StringBuilder();
    for (GraphQLUser user : users) {
      if (id.length() > 0) {
        id.append(',');
      }
      id.append(user.getId());
    }
    return id.toString();
  }
}
