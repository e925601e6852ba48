/*
 * Model class for a topic whose fields and Parcel reading live in GeneratedGraphQLTopic; the
 * annotations bind it to GraphQLTopicDeserializer and GraphQLTopicSerializer for JSON.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTopicDeserializer.class)
@JsonSerialize(using = GraphQLTopicSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTopic extends GeneratedGraphQLTopic {
  public GraphQLTopic() {}

  protected GraphQLTopic(Parcel parcel) {
    super(parcel);
  }
}
