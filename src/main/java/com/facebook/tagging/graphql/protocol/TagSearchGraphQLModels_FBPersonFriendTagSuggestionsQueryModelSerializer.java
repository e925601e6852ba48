/*
 * Writes a FBPersonFriendTagSuggestionsQueryModel to JSON as an object holding only
 * suggested_with_tags. The serializer registers itself with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.tagging.graphql.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModelSerializer extends JsonSerializer<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel> {
  static {
    FbSerializerProvider.register(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel.class, new TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModelSerializer());
  }

  @Override
  public void serialize(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The nested model is written through the provider, so its own registered serializer handles
    // it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "suggested_with_tags", value.suggestedWithTags);
  }
}
