/*
 * Audience info model whose state lives in GeneratedGraphQLAudienceInfo. The annotations point
 * Jackson at the paired deserializer and serializer classes. Instances come from the no-argument
 * constructor, from the builder, or from the protected Parcel constructor, which only this package
 * and subclasses can call.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLAudienceInfoDeserializer.class)
@JsonSerialize(using = GraphQLAudienceInfoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAudienceInfo extends GeneratedGraphQLAudienceInfo {
  public GraphQLAudienceInfo() {
    super();
  }

  protected GraphQLAudienceInfo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAudienceInfo(GraphQLAudienceInfo$Builder builder) {
    super(builder);
  }
}
