/*
 * Serializes a node of the reaction-story attachments as a JSON object with __type__ and photo
 * members, and a static initializer registers an instance with FbSerializerProvider under that
 * node model class.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Provider preparation comes before the null check, so it happens for null models too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null input writes a JSON null with no surrounding object.
    if(model == null) { jsonGenerator.writeNull(); return; }
    jsonGenerator.writeStartObject();
    // writeFields adds the pairs inside the object opened just above and closed just below.
    MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // __type__ is written from graphqlObjectType before photo, and these JSON keys match those in
    // the node deserializer's table.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", model.photo);
  }
}
