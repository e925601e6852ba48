/*
 * Connection model whose terms the deserializer reads as GraphQLTaggableActivityIconTerm nodes.
 * Its constructors forward to the generated superclass, one of them taking a builder. The
 * annotations bind JSON reading and writing to the matching Deserializer and Serializer classes,
 * which register a shared instance on class load.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTaggableActivityIconAllTermsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivityIconAllTermsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivityIconAllTermsConnection extends GeneratedGraphQLTaggableActivityIconAllTermsConnection {
  public GraphQLTaggableActivityIconAllTermsConnection() {
    super();
  }

  protected GraphQLTaggableActivityIconAllTermsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivityIconAllTermsConnection(GraphQLTaggableActivityIconAllTermsConnection$Builder builder) {
    super(builder);
  }
}
