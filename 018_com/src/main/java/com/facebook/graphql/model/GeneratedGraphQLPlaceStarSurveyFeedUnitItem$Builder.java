/*
 * Mutable builder for GraphQLPlaceStarSurveyFeedUnitItem. fromItem copies an existing item's four
 * fields into a new builder, callers change the public fields, and build hands the builder to the
 * item's builder constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Builder class for {@link GraphQLPlaceStarSurveyFeedUnitItem}.
 */
public class GeneratedGraphQLPlaceStarSurveyFeedUnitItem$Builder {
  @Nullable public String hideableToken;
  @Nullable public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  @Nullable public GraphQLPage profile;
  @Nullable public String tracking;

  public GeneratedGraphQLPlaceStarSurveyFeedUnitItem$Builder () {
    // Only the concrete builder subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLPlaceStarSurveyFeedUnitItem$Builder);
  }

  /**
   * Creates the concrete builder, so the constructor's type check passes, then fills every field
   * from the input's getters.
   */
  public static GraphQLPlaceStarSurveyFeedUnitItem$Builder fromItem(GraphQLPlaceStarSurveyFeedUnitItem input) {
    GraphQLPlaceStarSurveyFeedUnitItem$Builder b = new GraphQLPlaceStarSurveyFeedUnitItem$Builder();
    b.hideableToken = input.getHideableToken();
    b.negativeFeedbackActions = input.getNegativeFeedbackActions();
    b.profile = input.getProfile();
    b.tracking = input.getTracking();
    return b;
  }

  public GraphQLPlaceStarSurveyFeedUnitItem build() {
    // The cast holds because the constructor accepts only
    // GraphQLPlaceStarSurveyFeedUnitItem$Builder instances. Each call makes a new item, so one
    // builder can produce several; postProcess runs only when the item implements Postprocessable.
    GraphQLPlaceStarSurveyFeedUnitItem model = new GraphQLPlaceStarSurveyFeedUnitItem((GraphQLPlaceStarSurveyFeedUnitItem$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
