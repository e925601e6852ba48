/*
 * Read view of a privacy scope joining an icon image and privacy options; either getter may return
 * null, and both results are parcelable, visitable views.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$IconImage getIconImage();

  @Nullable
  PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions getPrivacyOptions();
}
