package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Registration runs at class load, as with the deserializer.
 */
public class MediaFetchQueriesModels_MediaFetchFromAlbumModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromAlbumModel> {
  static {
    FbObjectMapper.registerSerializer(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromAlbumModel model, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.prepare(provider);
    if (model == null)
      generator.g();
    generator.e();
    writeFields(model, generator, provider);
    generator.f();
  }

  /**
   * Key names mirror the deserializer's map; change both together.
   */
  protected void writeFields(MediaFetchQueriesModels$MediaFetchFromAlbumModel model, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.writeField(generator, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(generator, provider, "media", model.media);
  }
}
