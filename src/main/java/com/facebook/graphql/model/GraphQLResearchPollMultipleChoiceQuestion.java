/*
 * A model whose state sits in GeneratedGraphQLResearchPollMultipleChoiceQuestion. The annotations
 * route Jackson to its own deserializer and serializer, whose tables name only the id key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLResearchPollMultipleChoiceQuestionDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollMultipleChoiceQuestionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLResearchPollMultipleChoiceQuestion extends GeneratedGraphQLResearchPollMultipleChoiceQuestion {
  public GraphQLResearchPollMultipleChoiceQuestion() {
    super();
  }

  protected GraphQLResearchPollMultipleChoiceQuestion(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the concrete builder type, so a plain generated builder does not fit this constructor.
   */
  public GraphQLResearchPollMultipleChoiceQuestion(GraphQLResearchPollMultipleChoiceQuestion$Builder builder) {
    super(builder);
  }
}
