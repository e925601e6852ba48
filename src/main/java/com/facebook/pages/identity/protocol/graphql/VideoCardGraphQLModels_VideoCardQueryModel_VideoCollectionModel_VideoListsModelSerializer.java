/*
 * Writes a video list model as JSON for the shared serializer registry. Loading the class
 * registers one instance for the model type. serialize then writes either JSON null or an object,
 * and serializeFields puts the single count field inside that object.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModel_VideoListsModelSerializer extends JsonSerializer<VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel> {
  static {
    // Runs once when the class loads, so the model type has a serializer only after this class has
    // been loaded.
    FbSerializerProvider.register(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel.class, new VideoCardGraphQLModels_VideoCardQueryModel_VideoCollectionModel_VideoListsModelSerializer());
  }

  @Override
  public void serialize(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces itself, so the caller must already have an object open, as serialize does.
   */
  public static void serializeFields(VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
