/*
 * Writes one LiveConversationsStoryFragmentModel as JSON through Jackson. serialize deals with
 * null and with the enclosing object, then hands off to serializeFields, which writes the ten
 * model fields under snake_case keys in the order listed. serializeFields is public and static, so
 * code that has already opened an object can call it on its own. The static block registers one
 * instance with FbSerializerProvider when the class is loaded.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel> {
  static {
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs for null values as well.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields and no braces: the caller opens the object before this call and closes
   * it afterwards. value must not be null, because each line reads a field from it.
   */
  public static void serializeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "actors", value.actors);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "attachments", value.attachments);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cache_id", value.cacheId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creation_time", value.creationTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "explicit_place", value.explicitPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "feedback", value.feedback);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "implicit_place", value.implicitPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_scope", value.privacyScope);
  }
}
