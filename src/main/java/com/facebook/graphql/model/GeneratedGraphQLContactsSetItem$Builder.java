package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLContactsSetItem. Only GraphQLContactsSetItem$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLContactsSetItem$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLContactsSetItem$Builder() {
    Preconditions.checkState(this instanceof GraphQLContactsSetItem$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLContactsSetItem$Builder from(GraphQLContactsSetItem model) {
    GraphQLContactsSetItem$Builder builder = new GraphQLContactsSetItem$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLContactsSetItem$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLContactsSetItem$Builder) this;
  }

  public GraphQLContactsSetItem build() {
    GraphQLContactsSetItem model = new GraphQLContactsSetItem((GraphQLContactsSetItem$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
