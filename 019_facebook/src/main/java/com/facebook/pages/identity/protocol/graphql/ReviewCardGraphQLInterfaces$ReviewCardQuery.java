/*
 * Declares the read-only view of a review card query result, giving one review and a
 * recommendations list, either of which may be null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

import javax.annotation.Nullable;

public interface ReviewCardGraphQLInterfaces$ReviewCardQuery extends GraphQLVisitableModel, Parcelable {
    @Nullable
    ReviewFragmentsInterfaces$ReviewWithFeedback getReview();

    @Nullable
    ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations getRecommendations();
}
