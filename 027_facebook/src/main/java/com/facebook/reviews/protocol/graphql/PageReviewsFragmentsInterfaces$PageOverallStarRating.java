/*
 * Parcelable, visitable view of an overall star rating: a double value, its scale, a rating count
 * and a non-null list of histogram entries.
 */
package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface PageReviewsFragmentsInterfaces$PageOverallStarRating extends Parcelable, GraphQLVisitableModel {
    @Nonnull
    ImmutableList<? extends PageReviewsFragmentsInterfaces$PageOverallStarRating$Histogram> getHistogram();

    int getRatingCount();

    int getScale();

    double getValue_2();
}
