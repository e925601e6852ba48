/*
 * Routes Jackson's JSON reading and writing of this type, through its annotations, to
 * GraphQLContactRecommendationFieldDeserializer and GraphQLContactRecommendationFieldSerializer.
 * The no-argument, Parcel and builder constructors add no logic and hand their argument, if any,
 * to GeneratedGraphQLContactRecommendationField.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLContactRecommendationFieldDeserializer.class)
@JsonSerialize(using = GraphQLContactRecommendationFieldSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLContactRecommendationField extends GeneratedGraphQLContactRecommendationField {
  public GraphQLContactRecommendationField() {
    super();
  }

  protected GraphQLContactRecommendationField(Parcel parcel) {
    super(parcel);
  }

  public GraphQLContactRecommendationField(GraphQLContactRecommendationField$Builder builder) {
    super(builder);
  }
}
