/*
 * Trending topic data model whose fields live in its generated superclass; Jackson uses
 * GraphQLTrendingTopicDataDeserializer and GraphQLTrendingTopicDataSerializer for it. The Parcel
 * constructor is protected, and the builder constructor accepts only
 * GraphQLTrendingTopicData$Builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTrendingTopicDataDeserializer.class)
@JsonSerialize(using = GraphQLTrendingTopicDataSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTrendingTopicData extends GeneratedGraphQLTrendingTopicData {
  public GraphQLTrendingTopicData() {
    super();
  }

  protected GraphQLTrendingTopicData(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTrendingTopicData(GraphQLTrendingTopicData$Builder builder) {
    super(builder);
  }
}
