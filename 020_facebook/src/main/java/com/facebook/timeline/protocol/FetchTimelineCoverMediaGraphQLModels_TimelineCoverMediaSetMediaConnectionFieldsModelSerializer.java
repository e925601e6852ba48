/*
 * Writes a TimelineCoverMediaSetMediaConnectionFields model as a JSON object with "timeline_media"
 * and then "page_info". Loading the class registers an instance with FbSerializerProvider.
 * serialize writes null for a null model; otherwise it opens an object, calls the static write,
 * and closes it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the TimelineCoverMediaSetMediaConnectionFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetMediaConnectionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    // The null check runs after prepareProvider, so a null model still prepares the provider
    // before the null literal is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Both values go through AutoGenJsonHelper.writeField under keys that match the table in the
   * connection deserializer. The two classes must change together when a key is renamed.
   */
  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetMediaConnectionFieldsModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    AutoGenJsonHelper.writeField(mapCreator, serializer, "timeline_media", modelObject.timelineMedia);
    AutoGenJsonHelper.writeField(mapCreator, serializer, "page_info", modelObject.pageInfo);
  }
}
