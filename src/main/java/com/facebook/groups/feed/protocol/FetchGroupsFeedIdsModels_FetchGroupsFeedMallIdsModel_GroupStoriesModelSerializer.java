/*
 * Writes the group-stories model as a JSON object with a single nodes entry; the static block
 * registers an instance with FbSerializerProvider when the class loads.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel> {
  static {
    FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModel_GroupStoriesModelSerializer());
  }

  @Override
  public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits only the fields, without braces, so it can also run inside an object another writer has
   * already opened.
   */
  public static void serializeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel$GroupStoriesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The node list is passed as stored; a null list goes to writeField unchanged, and the choice
    // of output for it is made there.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
