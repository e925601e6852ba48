/*
 * Writes a PostedItemPrivacyScopeModel as a JSON object with description, icon_image and label, or
 * as JSON null for a null model. The serializer registers itself with FbSerializerProvider when
 * the class initializes.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class, new FetchGroupGraphQLModels_GroupPrivacyModel_PostedItemPrivacyScopeModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs on every call, null or not, before anything is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "description", value.description);
    // The icon image is a model from the composer package, passed whole to writeField. The three
    // keys here match those the scope deserializer maps, so the output reads back through it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "label", value.label);
  }
}
