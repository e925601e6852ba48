package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Mutable builder of GraphQLFeedbackContext. Only GraphQLFeedbackContext$Builder may be instantiated, so the casts succeed.
 */
public class GeneratedGraphQLFeedbackContext$Builder {
  public double readLikelihood;

  public GeneratedGraphQLFeedbackContext$Builder() {
    Preconditions.checkState(this instanceof GraphQLFeedbackContext$Builder);
  }

  /**
   * A builder holding the model's current values; lists and child models are shared.
   */
  public static GraphQLFeedbackContext$Builder from(GraphQLFeedbackContext model) {
    GraphQLFeedbackContext$Builder builder = new GraphQLFeedbackContext$Builder();
    builder.readLikelihood = model.getReadLikelihood();
    return builder;
  }

  public GraphQLFeedbackContext$Builder setReadLikelihood(double readLikelihood) {
    this.readLikelihood = readLikelihood;
    return (GraphQLFeedbackContext$Builder) this;
  }

  public GraphQLFeedbackContext build() {
    GraphQLFeedbackContext model = new GraphQLFeedbackContext((GraphQLFeedbackContext$Builder) this);
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }
    return model;
  }
}
