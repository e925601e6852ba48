/*
 * Writes a ViewerPrivacyOptionsModel as JSON. Loading the class registers an instance with
 * FbSerializerProvider. serialize writes null for a null model, and otherwise wraps the output of
 * serializeFields in one JSON object whose single key, composer_privacy_options, is the one the
 * matching deserializer binds.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel> {
  static {
    FbSerializerProvider.register(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModelSerializer());
  }

  @Override
  public void serialize(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * This method is static, so it cannot be overridden, and it writes no object braces. A caller
   * other than serialize must open and close the object itself.
   */
  public static void serializeFields(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "composer_privacy_options", value.composerPrivacyOptions);
  }
}
