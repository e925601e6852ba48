package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLQuickPromotionFeedUnitItem. Only GraphQLQuickPromotionFeedUnitItem$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLQuickPromotionFeedUnitItem$Builder {
  @Nullable
  public String id;

  public GeneratedGraphQLQuickPromotionFeedUnitItem$Builder() {
    Preconditions.checkState(this instanceof GraphQLQuickPromotionFeedUnitItem$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLQuickPromotionFeedUnitItem$Builder from(GraphQLQuickPromotionFeedUnitItem model) {
    GraphQLQuickPromotionFeedUnitItem$Builder builder = new GraphQLQuickPromotionFeedUnitItem$Builder();
    builder.id = model.getId();
    return builder;
  }

  public GraphQLQuickPromotionFeedUnitItem$Builder setId(@Nullable String id) {
    this.id = id;
    return (GraphQLQuickPromotionFeedUnitItem$Builder) this;
  }

  public GraphQLQuickPromotionFeedUnitItem build() {
    GraphQLQuickPromotionFeedUnitItem model = new GraphQLQuickPromotionFeedUnitItem((GraphQLQuickPromotionFeedUnitItem$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
