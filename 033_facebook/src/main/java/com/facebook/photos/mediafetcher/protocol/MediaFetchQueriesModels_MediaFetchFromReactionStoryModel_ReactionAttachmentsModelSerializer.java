package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer extends JsonSerializer<MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.ReactionAttachmentsModel> {
  static {
    FbSerializerProvider.registerSerializer(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.ReactionAttachmentsModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.ReactionAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model returns before writeFields, which dereferences model without a check.
    if(model == null) { jsonGenerator.h(); return; }
    jsonGenerator.f();
    MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  /**
   * No null check here. The keys "nodes" and "page_info" must stay equal to the deserializer's
   * keys so output reads back.
   */
  public static void writeFields(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.ReactionAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
  }
}
