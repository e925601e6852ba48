/*
 * Writes MediaFetchFromAlbumModel as JSON. The static block registers an instance with
 * FbObjectMapper once, on class load. serialize handles a null model, then wraps the fields
 * written by writeFields in one JSON object.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromAlbumModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromAlbumModel> {
  static {
    FbObjectMapper.registerSerializer(MediaFetchQueriesModels$MediaFetchFromAlbumModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromAlbumModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than as an empty object, and the object markers
    // are skipped.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(model, generator, provider);
    generator.writeEndObject();
  }

  /**
   * Key names here mirror the deserializer's table, so "__type__" and "media" round-trip between
   * JSON and the model.
   */
  protected void writeFields(MediaFetchQueriesModels$MediaFetchFromAlbumModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(generator, provider, "media", model.media);
  }
}
