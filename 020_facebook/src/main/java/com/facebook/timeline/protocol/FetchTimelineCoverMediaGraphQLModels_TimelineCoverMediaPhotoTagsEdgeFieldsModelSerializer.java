/*
 * Writes a TimelineCoverMediaPhotoTagsEdgeFields model as a JSON object with "tag" and then
 * "node". Loading the class registers an instance with FbSerializerProvider. serialize handles the
 * null case and the braces, while the static write emits only the two entries.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the TimelineCoverMediaPhotoTagsEdgeFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagsEdgeFieldsModelSerializer());
  }

  /**
   * prepareProvider is called before the null check, so the provider is set up even when the
   * output is just null.
   */
  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagsEdgeFieldsModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    AutoGenJsonHelper.writeField(mapCreator, serializer, "tag", modelObject.tag);
    // The key "node" matches the entry in the edge deserializer's table, which keeps both
    // directions on the same JSON names.
    AutoGenJsonHelper.writeField(mapCreator, serializer, "node", modelObject.node);
  }
}
