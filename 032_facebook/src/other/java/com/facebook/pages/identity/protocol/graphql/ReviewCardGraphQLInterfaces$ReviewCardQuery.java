/*
 * Read-only view of a review card query result that is parcelable and visitable as a consistent
 * model. All accessors except getViewerRating are nullable, so callers must check each part before
 * use.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces;

import javax.annotation.Nullable;

public abstract interface ReviewCardGraphQLInterfaces$ReviewCardQuery extends Parcelable, GraphQLVisitableConsistentModel
{

  /**
   * Returned as a primitive int, so unlike the other accessors it cannot signal absence with null.
   */
  public abstract int getViewerRating();

  @Nullable
  public abstract GraphQLObjectType getGraphQLObjectType();

  @Nullable
  public abstract ReviewCardGraphQLInterfaces$ReviewCardQuery$OverallStarRating getOverallStarRating();

  @Nullable
  public abstract ReviewFragmentsInterfaces.ReviewWithFeedback getViewerRecommendation();

  @Nullable
  public abstract ReviewCardGraphQLInterfaces$ReviewCardQuery$RatingPrivacyOptions getRatingPrivacyOptions();

  @Nullable
  public abstract ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations getRecommendations();
}
