package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer extends JsonSerializer<MediaFetchQueriesModels.MediaFetchFromMediaSetTokenModel> {
  static {
    // Registration happens in the static block, so it takes effect only once this class is loaded.
    FbSerializerProvider.registerSerializer(MediaFetchQueriesModels.MediaFetchFromMediaSetTokenModel.class, new MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels.MediaFetchFromMediaSetTokenModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model returns before writeFields, so no field is read from null.
    if(model == null) { jsonGenerator.h(); return; }
    jsonGenerator.f();
    MediaFetchQueriesModels_MediaFetchFromMediaSetTokenModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void writeFields(MediaFetchQueriesModels.MediaFetchFromMediaSetTokenModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // "__type__" and "media" mirror the deserializer's keys, so written output reads back into the
    // same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "media", model.media);
  }
}
