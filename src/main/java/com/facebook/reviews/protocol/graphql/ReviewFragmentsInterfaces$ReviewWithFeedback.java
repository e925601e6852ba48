package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * A review with its rating and text, who wrote it, the page it rates, the story it was posted as
 * and its feedback (likes and comments).
 */
public interface ReviewFragmentsInterfaces$ReviewWithFeedback extends Parcelable, GraphQLVisitableModel, ReviewFragmentsInterfaces$ReviewBasicFields, ReviewFragmentsInterfaces$ReviewWithCreationFields {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields getFeedback();

  @Nullable
  ReviewFragmentsInterfaces$ReviewWithFeedback$Story getStory();
}
