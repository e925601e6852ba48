/*
 * Turns the media model of the media-set-id fetch into a JSON object with nodes and page_info
 * members, and a static initializer registers an instance with FbSerializerProvider under that
 * model class.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so a null model still prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null with no braces and no fields.
    if(model == null) { jsonGenerator.writeNull(); return; }
    jsonGenerator.writeStartObject();
    MediaFetchQueriesModels_MediaFetchFromMediaSetIdModel_MediaModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(MediaFetchQueriesModels$MediaFetchFromMediaSetIdModel$MediaModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Pairs come out in this order, nodes then page_info. writeFields opens no object, so callers
    // must already be inside one.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
  }
}
