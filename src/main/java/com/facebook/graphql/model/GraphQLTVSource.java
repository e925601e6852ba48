/*
 * Points Jackson at GraphQLTVSourceDeserializer and GraphQLTVSourceSerializer through annotations.
 * Fields and behaviour are otherwise left to the generated base, with constructors for empty,
 * Parcel and builder creation.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTVSourceDeserializer.class)
@JsonSerialize(using = GraphQLTVSourceSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTVSource extends GeneratedGraphQLTVSource {
  public GraphQLTVSource() {
    super();
  }

  protected GraphQLTVSource(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTVSource(GraphQLTVSource$Builder builder) {
    super(builder);
  }
}
