/*
 * Model for a search result decoration that names its own JSON serializer and deserializer through
 * annotations. Its three constructors (empty, from a Parcel, and from a builder) all delegate to
 * the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGraphSearchResultDecorationDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchResultDecorationSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGraphSearchResultDecoration extends GeneratedGraphQLGraphSearchResultDecoration {
  public GraphQLGraphSearchResultDecoration() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can build it from a Parcel.
   */
  protected GraphQLGraphSearchResultDecoration(Parcel parcel) {
    super(parcel);
  }

  public GraphQLGraphSearchResultDecoration(GraphQLGraphSearchResultDecoration$Builder builder) {
    super(builder);
  }
}
