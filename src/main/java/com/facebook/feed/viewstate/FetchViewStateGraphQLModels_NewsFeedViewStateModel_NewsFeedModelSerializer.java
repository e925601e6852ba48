/*
 * Writes a news feed model as a JSON object holding its edges list. Loading the class registers an
 * instance with FbSerializerProvider. serialize prepares the provider, writes JSON null for a null
 * model, and otherwise places serializeFields between the start and end of the object.
 */
package com.facebook.feed.viewstate;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModelSerializer extends JsonSerializer<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel> {
  static {
    FbSerializerProvider.register(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel.class, new FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModelSerializer());
  }

  @Override
  public void serialize(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes the edges field alone, with no enclosing braces, so the caller must open and close the
   * object.
   */
  public static void serializeFields(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
