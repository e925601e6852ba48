/*
 * Writes the album's media connection as a JSON object with "nodes" and "page_info". The instance
 * registers itself with FbObjectMapper on class load. serialize writes a null model as JSON null
 * and otherwise wraps writeFields between start and end markers.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel> {
  static {
    FbObjectMapper.registerSerializer(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model ends the call after writing null, so no object braces are emitted.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(model, generator, provider);
    generator.writeEndObject();
  }

  protected void writeFields(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // These keys must match the deserializer's table, so that pageInfo round-trips through
    // "page_info".
    AutoGenJsonHelper.writeField(generator, provider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(generator, provider, "page_info", model.pageInfo);
  }
}
