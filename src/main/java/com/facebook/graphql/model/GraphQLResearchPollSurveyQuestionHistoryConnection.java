/*
 * Concrete model that Jackson reads and writes through the two classes named in its annotations;
 * all fields and parceling live in the generated base, so each constructor only forwards to it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLResearchPollSurveyQuestionHistoryConnectionDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollSurveyQuestionHistoryConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLResearchPollSurveyQuestionHistoryConnection extends GeneratedGraphQLResearchPollSurveyQuestionHistoryConnection {
  public GraphQLResearchPollSurveyQuestionHistoryConnection() {
    super();
  }

  protected GraphQLResearchPollSurveyQuestionHistoryConnection(Parcel parcel) {
    super(parcel);
  }

  /**
   * Hands the builder to the base, which owns all field state.
   */
  public GraphQLResearchPollSurveyQuestionHistoryConnection(GraphQLResearchPollSurveyQuestionHistoryConnection$Builder builder) {
    super(builder);
  }
}
