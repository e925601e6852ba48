package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ReviewFragmentsInterfaces$ReviewWithFeedback extends Parcelable, GraphQLVisitableModel {
  int getRating();
}
