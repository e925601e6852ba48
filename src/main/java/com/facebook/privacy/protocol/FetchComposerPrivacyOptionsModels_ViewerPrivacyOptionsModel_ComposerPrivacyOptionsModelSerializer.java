/*
 * Writes the composer privacy options connection as JSON, mirroring its deserializer. Loading the
 * class registers an instance with FbSerializerProvider. serialize writes null for a null model,
 * and otherwise writes one object whose only key is edges.
 */
package com.facebook.privacy.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModel_ComposerPrivacyOptionsModelSerializer extends JsonSerializer<FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel> {
  static {
    FbSerializerProvider.register(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel.class, new FetchComposerPrivacyOptionsModels_ViewerPrivacyOptionsModel_ComposerPrivacyOptionsModelSerializer());
  }

  @Override
  public void serialize(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchComposerPrivacyOptionsModels$ViewerPrivacyOptionsModel$ComposerPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The edges value goes whole to AutoGenJsonHelper.writeField. Writing its entries, which the
    // reading side treats as ComposerPrivacyOptionsFieldsModel, is left to that helper and to the
    // provider prepared in serialize.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
