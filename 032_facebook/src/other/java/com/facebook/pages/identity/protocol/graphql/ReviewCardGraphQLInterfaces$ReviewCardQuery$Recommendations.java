/*
 * Read-only view of review card recommendations, exposing review-with-feedback nodes as an
 * immutable list declared non-null, so callers need no null check.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public abstract interface ReviewCardGraphQLInterfaces$ReviewCardQuery$Recommendations extends Parcelable, GraphQLVisitableModel
{
  @Nonnull
  public abstract ImmutableList<? extends ReviewFragmentsInterfaces.ReviewWithFeedback> getNodes();
}
