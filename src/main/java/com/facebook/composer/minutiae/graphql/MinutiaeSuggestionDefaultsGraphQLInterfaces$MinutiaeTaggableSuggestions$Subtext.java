/*
 * Declares a parcelable, visitable subtext whose only accessor returns text that may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Subtext extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getText();
}
