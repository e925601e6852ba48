/*
 * Declares the read view of the info review items list. The edges list is marked non-null and the
 * overflow link may be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract interface TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems
  extends Parcelable, GraphQLVisitableModel
{
  @Nonnull
  public abstract ImmutableList<? extends TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems$Edges> getEdges();
  
  @Nullable
  public abstract TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink getOverflowLink();
}
