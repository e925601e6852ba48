/*
 * Writes a story query result as a JSON object holding its attachments list and its type. Loading
 * the class registers one instance with the serializer provider. serialize handles null and the
 * enclosing braces, then delegates field output to serializeFields.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromStoryModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromStoryModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromStoryModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromStoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MediaFetchQueriesModels$MediaFetchFromStoryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys come out in call order: "attachments" first, then "__type__", which is the reverse of
    // the media-set-id serializer's order.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attachments", value.attachments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
  }
}
