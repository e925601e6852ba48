package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLSavedDashboardSection. Only GraphQLSavedDashboardSection$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLSavedDashboardSection$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLSavedDashboardSection$Builder() {
    Preconditions.checkState(this instanceof GraphQLSavedDashboardSection$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLSavedDashboardSection$Builder from(GraphQLSavedDashboardSection model) {
    GraphQLSavedDashboardSection$Builder builder = new GraphQLSavedDashboardSection$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLSavedDashboardSection$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLSavedDashboardSection$Builder) this;
  }

  public GraphQLSavedDashboardSection build() {
    GraphQLSavedDashboardSection model = new GraphQLSavedDashboardSection((GraphQLSavedDashboardSection$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
