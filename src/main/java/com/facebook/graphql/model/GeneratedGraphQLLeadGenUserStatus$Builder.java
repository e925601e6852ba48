package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLLeadGenUserStatus. Only GraphQLLeadGenUserStatus$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLLeadGenUserStatus$Builder {
  public boolean hasSharedInfo;

  public GeneratedGraphQLLeadGenUserStatus$Builder() {
    Preconditions.checkState(this instanceof GraphQLLeadGenUserStatus$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLLeadGenUserStatus$Builder from(GraphQLLeadGenUserStatus model) {
    GraphQLLeadGenUserStatus$Builder builder = new GraphQLLeadGenUserStatus$Builder();
    builder.hasSharedInfo = model.getHasSharedInfo();
    return builder;
  }

  public GraphQLLeadGenUserStatus$Builder setHasSharedInfo(boolean hasSharedInfo) {
    this.hasSharedInfo = hasSharedInfo;
    return (GraphQLLeadGenUserStatus$Builder) this;
  }

  public GraphQLLeadGenUserStatus build() {
    GraphQLLeadGenUserStatus model = new GraphQLLeadGenUserStatus((GraphQLLeadGenUserStatus$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
