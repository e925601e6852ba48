/*
 * Writes a news feed view state model as a JSON object holding its news_feed field. Loading the
 * class registers an instance with FbSerializerProvider. serialize prepares the provider, writes
 * JSON null for a null model, and otherwise places serializeFields between the start and end of
 * the object.
 */
package com.facebook.feed.viewstate;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchViewStateGraphQLModels_NewsFeedViewStateModelSerializer extends JsonSerializer<FetchViewStateGraphQLModels$NewsFeedViewStateModel> {
  static {
    FbSerializerProvider.register(FetchViewStateGraphQLModels$NewsFeedViewStateModel.class, new FetchViewStateGraphQLModels_NewsFeedViewStateModelSerializer());
  }

  @Override
  public void serialize(FetchViewStateGraphQLModels$NewsFeedViewStateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes the field alone, with no enclosing braces, so the caller must open and close the
   * object.
   */
  public static void serializeFields(FetchViewStateGraphQLModels$NewsFeedViewStateModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "news_feed", value.newsFeed);
  }
}
