/*
 * A model whose state sits in GeneratedGraphQLResearchPollMultipleChoiceResponse. The annotations
 * route Jackson to its own deserializer and serializer, whose tables name only the id key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLResearchPollMultipleChoiceResponseDeserializer.class)
@JsonSerialize(using = GraphQLResearchPollMultipleChoiceResponseSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLResearchPollMultipleChoiceResponse extends GeneratedGraphQLResearchPollMultipleChoiceResponse {
  public GraphQLResearchPollMultipleChoiceResponse() {
    super();
  }

  protected GraphQLResearchPollMultipleChoiceResponse(Parcel parcel) {
    super(parcel);
  }

  /**
   * Requires this concrete builder type, so a plain generated builder cannot be passed here.
   */
  public GraphQLResearchPollMultipleChoiceResponse(GraphQLResearchPollMultipleChoiceResponse$Builder builder) {
    super(builder);
  }
}
