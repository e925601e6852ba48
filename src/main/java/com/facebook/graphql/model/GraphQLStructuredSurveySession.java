/*
 * A survey session model linked to its own JSON deserializer and serializer through Jackson
 * annotations. Every constructor forwards to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLStructuredSurveySessionDeserializer.class)
@JsonSerialize(using = GraphQLStructuredSurveySessionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLStructuredSurveySession extends GeneratedGraphQLStructuredSurveySession {
  public GraphQLStructuredSurveySession() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can rebuild a session directly from a Parcel.
   */
  protected GraphQLStructuredSurveySession(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the concrete builder type.
   */
  public GraphQLStructuredSurveySession(GraphQLStructuredSurveySession$Builder builder) {
    super(builder);
  }
}
