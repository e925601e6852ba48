package com.facebook.ufiservices.flyout.params;

import com.facebook.graphql.model.GraphQLEntity;

import java.util.List;

/**
 * What the aggregated-entities flyout lists: the entities a story names together.
 */
public class FlyoutAggrEntParams {
  public final List<GraphQLEntity> entities;

  public FlyoutAggrEntParams(List<GraphQLEntity> entities) {
    this.entities = entities;
  }
}
