package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PageReviewsFragmentsInterfaces$PageReviews extends Parcelable, GraphQLVisitableModel {
}
