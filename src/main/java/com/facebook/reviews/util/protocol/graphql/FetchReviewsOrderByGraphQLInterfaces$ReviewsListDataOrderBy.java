package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy extends Parcelable, GraphQLVisitableModel {
}
