package com.facebook.composer.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchReviewInBatchGraphQLModels {
  public static Class<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel> fetchReviewInBatchModelType() {
    return FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel.class;
  }
}
