/*
 * Declares the root of the info review query result, which holds the items list or null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract TimelineInfoReviewGraphQLInterfaces$TimelineInfoReviewQuery$InfoReviewItems getInfoReviewItems();
}
