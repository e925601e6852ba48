/*
 * Serializes the media model of the media-set-token fetch as a JSON object with nodes and
 * page_info, and registers an instance with FbSerializerProvider under that model class when this
 * class initializes.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called first, before the null test, so the provider is prepared on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if(model == null) { jsonGenerator.writeNull(); return; }
    jsonGenerator.writeStartObject();
    // writeFields is public and static, so it can also be called inside an object that another
    // caller has opened.
    MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModel_MediaModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The key order is nodes then page_info, and the second JSON name differs from the pageInfo
    // field it reads.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
  }
}
