/*
 * One suggested object as an edge of the suggestions connection. It gives the display name, custom
 * icon suggestions, a large icon image, the object node and the subtext, and any of these may be
 * null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getDisplayName();

  @Nullable
  ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> getCustomIconSuggestions();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getIconImageLarge();

  /**
   * The suggested object itself, as the node fragment reads it.
   */
  @Nullable
  MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields getNode();

  @Nullable
  FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge$Subtext getSubtext();
}
