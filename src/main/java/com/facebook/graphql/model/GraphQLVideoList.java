/*
 * List model whose constructors forward to GeneratedGraphQLVideoList. The annotations point
 * Jackson at GraphQLVideoListDeserializer and GraphQLVideoListSerializer, which read and write
 * only its id.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLVideoListDeserializer.class)
@JsonSerialize(using = GraphQLVideoListSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLVideoList extends GeneratedGraphQLVideoList {
  public GraphQLVideoList() {
    super();
  }

  /**
   * Protected, so creation from a Parcel goes through subclasses or code in the same package only.
   */
  protected GraphQLVideoList(Parcel parcel) {
    super(parcel);
  }

  public GraphQLVideoList(GraphQLVideoList$Builder builder) {
    super(builder);
  }
}
