/*
 * Serializes the icon picker activity model to a JSON object with five keys, the same ones its
 * deserializer maps, and registers itself with FbSerializerProvider at class load. serialize
 * handles null and the surrounding braces; serializeFields writes the pairs in a fixed order:
 * all_icons, id, legacy_api_id, present_participle, prompt.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityForIconPickerModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityForIconPickerModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this happens for null values too.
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
   * Expects a non-null value and an object already open; being public and static, it lets the
   * pairs be written without the wrapper serialize adds.
   */
  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_icons", value.allIcons);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_api_id", value.legacyApiId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "present_participle", value.presentParticiple);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "prompt", value.prompt);
  }
}
