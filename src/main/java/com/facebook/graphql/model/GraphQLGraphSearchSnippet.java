/*
 * Model for a search snippet that names its own JSON serializer and deserializer through
 * annotations. Its empty, Parcel and builder constructors all delegate to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGraphSearchSnippetDeserializer.class)
@JsonSerialize(using = GraphQLGraphSearchSnippetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGraphSearchSnippet extends GeneratedGraphQLGraphSearchSnippet {
  public GraphQLGraphSearchSnippet() {
    super();
  }

  /**
   * Protected, so building it from a Parcel is limited to this package and subclasses.
   */
  protected GraphQLGraphSearchSnippet(Parcel parcel) {
    super(parcel);
  }

  public GraphQLGraphSearchSnippet(GraphQLGraphSearchSnippet$Builder builder) {
    super(builder);
  }
}
