/*
 * Writes a dark icon model as a JSON object holding its uri, and registers itself for that model
 * with the serializer provider when the class loads; the "uri" key matches the one the dark icon
 * deserializer reads.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer extends JsonSerializer<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel> {
  static {
    FbSerializerProvider.register(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class, new FetchRecentSearchesGraphQLModels_FBRecentSearchesQueryModel_RecentSearchesModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer());
  }

  @Override
  public void serialize(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input gives JSON null and skips the braces and fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end object calls bracket serializeFields, which writes no braces of its own.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Callable only inside an object already open on the generator; value must not be null, since
   * its uri field is read directly.
   */
  public static void serializeFields(FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
