/*
 * Model for a page of search results that names its own JSON serializer and deserializer through
 * annotations. Its empty, Parcel and builder constructors all delegate to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGraphSearchResultsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchResultsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGraphSearchResultsConnection extends GeneratedGraphQLGraphSearchResultsConnection {
  public GraphQLGraphSearchResultsConnection() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can build it from a Parcel.
   */
  protected GraphQLGraphSearchResultsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLGraphSearchResultsConnection(GraphQLGraphSearchResultsConnection$Builder builder) {
    super(builder);
  }
}
