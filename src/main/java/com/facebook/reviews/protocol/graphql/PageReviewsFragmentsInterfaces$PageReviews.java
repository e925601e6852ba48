package com.facebook.reviews.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One page of a page's reviews, with the cursor of the next page.
 */
public interface PageReviewsFragmentsInterfaces$PageReviews extends Parcelable, GraphQLVisitableModel {
  @Nonnull
  ImmutableList<? extends PageReviewsFragmentsInterfaces$PageReviews$Edges> getEdges();

  @Nullable
  CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
