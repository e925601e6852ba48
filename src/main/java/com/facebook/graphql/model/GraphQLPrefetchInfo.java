/*
 * Prefetch-info model whose annotations point Jackson at its own deserializer and serializer
 * classes. Its constructors pass an empty start, a Parcel or a GraphQLPrefetchInfo$Builder to the
 * generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPrefetchInfoDeserializer.class)
@JsonSerialize(using = GraphQLPrefetchInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPrefetchInfo extends GeneratedGraphQLPrefetchInfo {
  public GraphQLPrefetchInfo() {
    super();
  }

  /**
   * Protected, so only this package and subclasses can rebuild it from a Parcel.
   */
  protected GraphQLPrefetchInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPrefetchInfo(GraphQLPrefetchInfo$Builder builder) {
    super(builder);
  }
}
