/*
 * Writes the nested ReactionAttachmentsModel as a JSON object with the keys edges and page_info,
 * or as JSON null. An instance is registered with FbSerializerProvider during class
 * initialization. serialize opens and closes the object around serializeFields.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel> {
  static {
    FbSerializerProvider.register(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel.class, new FetchReactionGraphQLModels_ReactionHscrollAttachmentsResultModel_ReactionAttachmentsModelSerializer());
  }

  @Override
  public void serialize(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so it runs for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so the caller must have started an object. Output order is edges, then
   * page_info.
   */
  public static void serializeFields(FetchReactionGraphQLModels$ReactionHscrollAttachmentsResultModel$ReactionAttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
    // The Java field pageInfo is written under the key page_info, the same key the deserializer
    // reads.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
