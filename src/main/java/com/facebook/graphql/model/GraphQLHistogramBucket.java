/*
 * Histogram bucket model tied to its own JSON deserializer and serializer through the annotations,
 * both of which handle the single id key. Every constructor only passes its argument, if any, to
 * the generated base class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLHistogramBucketDeserializer.class)
@JsonSerialize(using = GraphQLHistogramBucketSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLHistogramBucket extends GeneratedGraphQLHistogramBucket {
  public GraphQLHistogramBucket() {
    super();
  }

  protected GraphQLHistogramBucket(Parcel parcel) {
    super(parcel);
  }

  public GraphQLHistogramBucket(GraphQLHistogramBucket$Builder builder) {
    super(builder);
  }
}
