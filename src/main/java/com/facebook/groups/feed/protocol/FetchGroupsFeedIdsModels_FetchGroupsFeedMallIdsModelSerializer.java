/*
 * Writes the mall-ids model as a JSON object holding a single group_stories entry; the static
 * block registers an instance with FbSerializerProvider when the class loads.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModelSerializer extends JsonSerializer<FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel> {
  static {
    FbSerializerProvider.register(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel.class, new FetchGroupsFeedIdsModels_FetchGroupsFeedMallIdsModelSerializer());
  }

  @Override
  public void serialize(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without opening or closing braces, so it can also run inside an object
   * another writer has already started.
   */
  public static void serializeFields(FetchGroupsFeedIdsModels$FetchGroupsFeedMallIdsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The nested stories model is handed over as stored; a null value is passed on to writeField
    // unchanged.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_stories", value.groupStories);
  }
}
