package com.facebook.reviews.protocol.graphql;

import javax.annotation.Nullable;

public final class ReviewFragmentsModels$ReviewWithFeedbackModel$Builder {
  public int rating;

  public static ReviewFragmentsModels$ReviewWithFeedbackModel$Builder from(ReviewFragmentsModels$ReviewWithFeedbackModel model) {
    ReviewFragmentsModels$ReviewWithFeedbackModel$Builder builder = new ReviewFragmentsModels$ReviewWithFeedbackModel$Builder();
    builder.rating = model.getRating();
    return builder;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel$Builder setRating(int rating) {
    this.rating = rating;
    return this;
  }

  public ReviewFragmentsModels$ReviewWithFeedbackModel build() {
    return new ReviewFragmentsModels$ReviewWithFeedbackModel(this);
  }
}
