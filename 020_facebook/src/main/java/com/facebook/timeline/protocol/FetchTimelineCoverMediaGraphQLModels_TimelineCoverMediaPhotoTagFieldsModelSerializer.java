/*
 * Writes a TimelineCoverMediaPhotoTagFields model as a JSON object holding one "location" entry.
 * Loading the class registers an instance with FbSerializerProvider. serialize writes null for a
 * null model; otherwise it opens the object, lets the static write add the entry, and closes it.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * JSON serializer for the TimelineCoverMediaPhotoTagFields model.
 */
public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaPhotoTagFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {  AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    write(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Adds the entry to an object the caller has already opened, so it can be reused when building a
   * larger object. The Jackson generator rejects a field name written outside an object.
   */
  public static void write(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaPhotoTagFieldsModel modelObject, JsonGenerator mapCreator, SerializerProvider serializer) throws IOException {
    AutoGenJsonHelper.writeField(mapCreator, serializer, "location", modelObject.location);
  }
}
