/*
 * Serializes a context list item node model into a JSON object using the same twelve keys its
 * deserializer maps, and registers a serializer instance with the provider on class load.
 * serialize writes null, or opens and closes the object around serializeFields, which emits each
 * pair in a fixed order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineContextListItemNodeFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on every call, before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Pairs are written from album first through url last, matching the deserializer table key for
   * key. Removing a line here drops that key from the output without changing how it is read.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineContextListItemNodeFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "album", value.album);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_add_tags", value.canViewerAddTags);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cache_id", value.cacheId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "created_time", value.createdTime);
    // graphqlObjectType goes out under __type__, the same special key the deserializer maps back
    // to it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_disturbing", value.isDisturbing);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_api_story_id", value.legacyApiStoryId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "modified_time", value.modifiedTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
