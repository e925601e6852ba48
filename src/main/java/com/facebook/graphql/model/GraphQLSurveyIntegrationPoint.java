/*
 * Binds Jackson to GraphQLSurveyIntegrationPointDeserializer and
 * GraphQLSurveyIntegrationPointSerializer through annotations and leaves all data to the generated
 * base. The three constructors create an empty instance, restore one from a Parcel, or take a
 * builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLSurveyIntegrationPointDeserializer.class)
@JsonSerialize(using = GraphQLSurveyIntegrationPointSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSurveyIntegrationPoint extends GeneratedGraphQLSurveyIntegrationPoint {
  public GraphQLSurveyIntegrationPoint() {
    super();
  }

  protected GraphQLSurveyIntegrationPoint(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSurveyIntegrationPoint(GraphQLSurveyIntegrationPoint$Builder builder) {
    super(builder);
  }
}
