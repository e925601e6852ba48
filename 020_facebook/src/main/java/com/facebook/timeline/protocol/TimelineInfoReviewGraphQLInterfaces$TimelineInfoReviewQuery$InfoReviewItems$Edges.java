/*
 * Declares one edge of the items list, which gives access to a single item node that may be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems$Edges
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment getNode();
}
