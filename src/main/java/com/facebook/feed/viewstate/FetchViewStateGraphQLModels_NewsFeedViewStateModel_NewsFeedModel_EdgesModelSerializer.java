/*
 * Writes a news-feed edge as a JSON object under the same three keys the edge deserializer reads,
 * so a written edge can be read back. Loading the class registers one instance with the serializer
 * provider.
 */
package com.facebook.feed.viewstate;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModelSerializer extends JsonSerializer<FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel.class, new FetchViewStateGraphQLModels_NewsFeedViewStateModel_NewsFeedModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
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
   * Writes only the fields, with no braces, into an object the caller has already opened and will
   * close. The keys go out in a fixed order: cursor, deduplication_key, node.
   */
  public static void serializeFields(FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cursor", value.cursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "deduplication_key", value.deduplicationKey);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
  }
}
