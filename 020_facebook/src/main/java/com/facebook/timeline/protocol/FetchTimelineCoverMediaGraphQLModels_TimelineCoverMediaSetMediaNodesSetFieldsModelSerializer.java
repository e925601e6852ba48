/*
 * Writes a TimelineCoverMediaSetMediaNodesSetFields model as a JSON object holding one
 * "timeline_media" entry. An instance registers with FbSerializerProvider when the class loads.
 * serialize writes JSON null for a null model; otherwise it opens an object, has the static write
 * add the entry, and closes the object.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the TimelineCoverMediaSetMediaNodesSetFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaNodesSetFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes timelineMedia under the "timeline_media" key that the matching deserializer's table
   * reads. As a static helper, it assumes an object is already open on the generator.
   */
  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaNodesSetFieldsModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    AutoGenJsonHelper.writeField(mapCreator, serializer, "timeline_media", modelObject.timelineMedia);
  }
}
