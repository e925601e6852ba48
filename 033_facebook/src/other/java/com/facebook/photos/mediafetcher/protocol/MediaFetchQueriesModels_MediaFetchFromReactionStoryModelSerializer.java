/*
 * Serializes the reaction-story fetch model by writing its __type__ and reaction_attachments
 * values to a JsonGenerator, and registers an instance with FbSerializerProvider for that model
 * class when this class is initialized.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer extends JsonSerializer<MediaFetchQueriesModels.MediaFetchFromReactionStoryModel> {
  static {
    FbSerializerProvider.register(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // For a null model, h is called on the generator and the method returns before f, writeFields
    // or g run.
    if(model == null) { jsonGenerator.h(); return; }
    jsonGenerator.f();
    // writeFields is called between f and g and writes only the two name-value pairs.
    MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer.writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.g();
  }

  public static void writeFields(MediaFetchQueriesModels.MediaFetchFromReactionStoryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    // reaction_attachments is taken from reactionAttachments, after __type__.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "reaction_attachments", model.reactionAttachments);
  }
}
