/*
 * Writes a story subattachment as a JSON object holding only its media under the key "media".
 * Loading the class registers one instance with the serializer provider. serialize prepares the
 * provider, writes null for a null model, and otherwise wraps serializeFields in object braces.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel.class, new MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null subattachment becomes JSON null, so a list entry that is null stays null in the
    // output.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key matches the one the subattachment deserializer maps, so written output reads back
    // into the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "media", value.media);
  }
}
