/*
 * Wraps a group as a central entity card. The id and name are read from the group on each call, so
 * the inherited isValid is true only while the group has both.
 */
package com.facebook.search.keyword.model;

import com.facebook.graphql.model.GraphQLGroup;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * The central entity card of a group.
 */
@Immutable
public class KeywordSearchCentralEntityGroupsModule extends KeywordSearchCentralEntityModule {
  private final GraphQLGroup group;

  public KeywordSearchCentralEntityGroupsModule(GraphQLGroup group) {
    this.group = group;
  }

  public final GraphQLGroup getGroup() {
    return group;
  }

  @Nullable
  @Override
  public final String getId() {
    return group.getId();
  }

  @Nullable
  @Override
  public final String getName() {
    return group.getName();
  }
}
