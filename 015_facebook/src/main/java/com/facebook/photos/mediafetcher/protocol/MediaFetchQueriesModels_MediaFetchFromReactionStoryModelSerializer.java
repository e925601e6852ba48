/*
 * Writes MediaFetchFromReactionStoryModel as JSON with a "__type__" and a "reaction_attachments"
 * entry. It registers with FbObjectMapper once, on class load. serialize turns a null model into
 * JSON null, and otherwise writes one object whose body comes from writeFields.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer extends JsonSerializer<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel> {
  static {
    FbObjectMapper.registerSerializer(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer());
  }

  @Override
  public void serialize(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // For a null model, null is written and nothing else, so the object start and end are never
    // emitted.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    writeFields(model, generator, provider);
    generator.writeEndObject();
  }

  /**
   * The key names match the deserializer's table, which keeps reactionAttachments round-tripping
   * through "reaction_attachments".
   */
  protected void writeFields(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(generator, provider, "reaction_attachments", model.reactionAttachments);
  }
}
