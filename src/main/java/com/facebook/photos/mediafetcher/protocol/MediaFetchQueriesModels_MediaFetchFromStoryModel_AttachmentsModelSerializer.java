/*
 * Writes a story attachment as a JSON object holding only its subattachments list. Loading the
 * class registers one instance with the serializer provider. serialize prepares the provider,
 * writes null for a null model, and otherwise wraps serializeFields in object braces.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel.class, new MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null attachment becomes JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Only "subattachments" is written, matching the one key the deserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subattachments", value.subattachments);
  }
}
