/*
 * Writes the reaction attachments model of the reaction-story fetch as a JSON object of nodes and
 * page_info, and registers itself with FbSerializerProvider for that model class when the class
 * initializes.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model gives a JSON null and stops, so no empty object is written.
    if(model == null) { jsonGenerator.writeNull(); return; }
    jsonGenerator.writeStartObject();
    // The start and end of the object bracket this call, and writeFields itself writes no braces.
    MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // nodes is written first, then page_info from the pageInfo field. Swapping these lines only
    // changes the key order in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", model.pageInfo);
  }
}
