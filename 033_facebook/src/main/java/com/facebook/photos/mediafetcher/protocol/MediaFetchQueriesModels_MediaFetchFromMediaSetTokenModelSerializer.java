/*
 * Writes the media-set-token fetch model as a JSON object with __type__ and media members, and
 * registers itself with FbSerializerProvider for that model class at class initialization.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel> {
  static {
    // Runs once, when the class is initialized.
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null yields a bare JSON null, and prepareProvider has already run by this point.
    if(model == null) { jsonGenerator.writeNull(); return; }
    jsonGenerator.writeStartObject();
    // Braces are opened and closed here around writeFields, which writes only the name-value
    // pairs.
    MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The order is fixed: __type__ from graphqlObjectType first, then media.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "media", model.media);
  }
}
