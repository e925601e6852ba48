/*
 * Read view of the privacy options as a nullable list of edges; the wildcard lets implementations
 * return lists of their own edge model type.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions$Edges> getEdges();
}
