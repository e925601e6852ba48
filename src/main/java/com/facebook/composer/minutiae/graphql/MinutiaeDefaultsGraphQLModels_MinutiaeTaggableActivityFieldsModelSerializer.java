/*
 * Writes a MinutiaeTaggableActivityFieldsModel as JSON. Loading the class registers an instance
 * with FbSerializerProvider; serialize writes null for a null model, or wraps in braces the ten
 * fields that serializeFields emits in a fixed order using the keys the matching deserializer
 * reads.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityFieldsModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared first, so even a null model goes through this step.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null activity becomes JSON null rather than an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields leaves out the braces so it can write these fields into an object that
    // another writer has opened.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in this order, glyph first and supports_offline_posting last, whatever
    // order the deserializer's map holds them in.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "glyph", value.glyph);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image_large", value.iconImageLarge);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_linking_verb", value.isLinkingVerb);
    // These four keys match those of the basic activity serializer, so both models share the names
    // id, legacy_api_id, present_participle and prompt.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "legacy_api_id", value.legacyApiId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "present_participle", value.presentParticiple);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "prompt", value.prompt);
    // Each key must match the deserializer's map, or the value will not read back;
    // supports_freeform, for example, returns to supportsFreeform.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "supports_audio_suggestions", value.supportsAudioSuggestions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "supports_freeform", value.supportsFreeform);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "supports_offline_posting", value.supportsOfflinePosting);
  }
}
