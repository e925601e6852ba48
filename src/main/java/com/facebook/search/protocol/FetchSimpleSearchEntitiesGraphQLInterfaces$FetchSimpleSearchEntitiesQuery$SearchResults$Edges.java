/*
 * Read-only view of a search result edge: the entity node plus subtitle and caption text, any of
 * which may be null; parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node getNode();

  @Nullable
  String getSubtitle();

  @Nullable
  String getCaption();
}
