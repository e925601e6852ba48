/*
 * A model class whose data lives in the generated superclass, including the read_likelihood key
 * its deserializer table maps. The annotations bind Jackson to GraphQLFeedbackContextDeserializer
 * and GraphQLFeedbackContextSerializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLFeedbackContextDeserializer.class)
@JsonSerialize(using = GraphQLFeedbackContextSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLFeedbackContext extends GeneratedGraphQLFeedbackContext {
  public GraphQLFeedbackContext() {
    super();
  }

  protected GraphQLFeedbackContext(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the specific GraphQLFeedbackContext$Builder, not the generated builder type.
   */
  public GraphQLFeedbackContext(GraphQLFeedbackContext$Builder builder) {
    super(builder);
  }
}
