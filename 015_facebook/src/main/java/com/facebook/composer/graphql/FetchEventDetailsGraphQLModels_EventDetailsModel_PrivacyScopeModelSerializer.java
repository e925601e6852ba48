/*
 * Writes a PrivacyScopeModel as a JSON object with label and icon_image, mirroring the keys its
 * deserializer reads. The static block registers an instance with FbObjectMapper on class load;
 * serialize prepares the provider, turns a null model into JSON null, and otherwise wraps
 * writeFields in object markers.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelSerializer extends JsonSerializer<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel> {
  static {
    FbObjectMapper.registerSerializer(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModelSerializer());
  }

  @Override
  public void serialize(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void writeFields(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel modelObject, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "label", modelObject.label);
    // The JSON key is icon_image although the field is iconImage, matching the key the
    // deserializer maps to that field.
    AutoGenJsonHelper.writeField(jgen, provider, "icon_image", modelObject.iconImage);
  }
}
