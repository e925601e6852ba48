/*
 * Declares one parcelable, visitable suggestion entry: a node, a subtext, a display name, the
 * mechanisms behind the suggestion and custom icon suggestions. Every accessor is nullable,
 * including both lists, so an absent list differs from an empty one.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node getNode();

  @Nullable
  MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Subtext getSubtext();

  @Nullable
  String getDisplayName();

  @Nullable
  ImmutableList<GraphQLTaggableActivitySuggestionMechanism> getSuggestionMechanisms();

  @Nullable
  ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> getCustomIconSuggestions();
}
