/*
 * Composer prompt prefill model whose JSON reading and writing the Jackson annotations route to
 * its own deserializer and serializer. All of its state lives in the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLComposerPromptPrefillDeserializer.class)
@JsonSerialize(using = GraphQLComposerPromptPrefillSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLComposerPromptPrefill extends GeneratedGraphQLComposerPromptPrefill {
  public GraphQLComposerPromptPrefill() {
    super();
  }

  /**
   * Rebuilds the model from a Parcel; being protected, it is callable only from this package and
   * from subclasses.
   */
  protected GraphQLComposerPromptPrefill(Parcel parcel) {
    super(parcel);
  }

  public GraphQLComposerPromptPrefill(GraphQLComposerPromptPrefill$Builder builder) {
    super(builder);
  }
}
