/*
 * Declares the read-only view of a recommendations list from a review card query, exposing its
 * review nodes as a never-null immutable list.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public interface ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations extends GraphQLVisitableModel, Parcelable {
    @Nonnull
    ImmutableList<? extends ReviewFragmentsInterfaces$ReviewWithFeedback> getNodes();
}
