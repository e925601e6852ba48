package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The story a review was posted as; its id opens the review's permalink.
 */
public interface ReviewFragmentsInterfaces$ReviewWithFeedback$Story extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();
}
