/*
 * Builds a likers model. from copies an existing model's count, setCount replaces it and returns
 * the builder, and build makes a new model from the current count.
 */
package com.facebook.graphql.querybuilder.convertible;

public final class ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder {
  public int count;

  /**
   * model must not be null. A builder made from a model with count 12 builds a new model with
   * count 12.
   */
  public static ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder from(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel model) {
    ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder builder = new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder();
    builder.count = model.count;
    return builder;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel build() {
    return new ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel(this);
  }
}
