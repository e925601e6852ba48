/*
 * Connection model whose constructors only forward to the generated superclass. Unlike its sibling
 * model types here, it carries no JSON annotations, and its Parcel constructor is public.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTaggableActivitySuggestionsConnection extends GeneratedGraphQLTaggableActivitySuggestionsConnection {
  public GraphQLTaggableActivitySuggestionsConnection(Parcel in) {
    super(in);
  }

  public GraphQLTaggableActivitySuggestionsConnection() {
    super();
  }

  public GraphQLTaggableActivitySuggestionsConnection(GeneratedGraphQLTaggableActivitySuggestionsConnection$Builder builder) {
    super(builder);
  }
}
