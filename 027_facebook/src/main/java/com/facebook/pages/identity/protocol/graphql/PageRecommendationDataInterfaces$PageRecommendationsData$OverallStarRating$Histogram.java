/*
 * Parcelable, visitable GraphQL model for one histogram entry, pairing a count with getValue_2.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PageRecommendationDataInterfaces$PageRecommendationsData$OverallStarRating$Histogram extends Parcelable, GraphQLVisitableModel {
    int getCount();

    int getValue_2();
}
