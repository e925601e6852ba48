/*
 * Parcelable, visitable GraphQL model for an overall star rating: an integer scale, a fractional
 * getValue_2 and a list of histogram entries.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface PageRecommendationDataInterfaces$PageRecommendationsData$OverallStarRating extends Parcelable, GraphQLVisitableModel {
    int getScale();

    /**
     * Declared non-null, so callers need no null check before iterating.
     */
    @Nonnull
    ImmutableList<? extends PageRecommendationDataInterfaces$PageRecommendationsData$OverallStarRating$Histogram> getHistogram();

    double getValue_2();
}
