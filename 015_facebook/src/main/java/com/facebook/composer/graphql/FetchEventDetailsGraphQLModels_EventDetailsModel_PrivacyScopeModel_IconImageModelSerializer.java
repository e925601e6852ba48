/*
 * Serializes an IconImageModel as a JSON object holding only its name, the key the matching
 * deserializer maps. A static block registers one instance with FbObjectMapper when the class
 * loads; serialize prepares the provider, writes null for a null model, and otherwise emits start
 * object, the name field, end object.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelSerializer extends JsonSerializer<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel> {
  static {
    FbObjectMapper.registerSerializer(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelSerializer());
  }

  @Override
  public void serialize(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Called before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void writeFields(FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel modelObject, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "name", modelObject.name);
  }
}
