/*
 * One edge of a privacy option list: whether this option is the current selection, and the option
 * node, which may be null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PageRecommendationDataInterfaces$PageRecommendation$PrivacyScope$PrivacyOptions$Edges extends Parcelable, GraphQLVisitableModel {
  boolean isCurrentlySelected();

  @Nullable
  GraphQLPrivacyOption getNode();
}
