/*
 * Read view of a privacy scope's icon image that exposes just its name, which may be null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$IconImage extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();
}
