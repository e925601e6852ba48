package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel> {
  static {
    // Registration runs when the class loads.
    FbObjectMapper.registerSerializer(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class, new MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel model, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.prepare(provider);
    if (model == null)
      generator.g();
    generator.e();
    writeFields(model, generator, provider);
    generator.f();
  }

  /**
   * The nodes and page_info keys must stay in step with the deserializer's map.
   */
  protected void writeFields(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel model, JsonGenerator generator, SerializerProvider provider)
  {
    AutoGenJsonHelper.writeField(generator, provider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(generator, provider, "page_info", model.pageInfo);
  }
}
