/*
 * Writes a suggestion's node model as JSON under the keys object, taggable_activity and
 * taggable_activity_icon, the same keys its deserializer maps, so a written node reads back into
 * the same fields. Registration with FbSerializerProvider happens when the class is initialized.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelSerializer extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel> {
  static {
    FbSerializerProvider.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null node is written as JSON null instead of an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so a caller that has already started an object can write these three keys
   * into it; it writes no braces of its own.
   */
  public static void serializeFields(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "object", value.object);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "taggable_activity", value.taggableActivity);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "taggable_activity_icon", value.taggableActivityIcon);
  }
}
