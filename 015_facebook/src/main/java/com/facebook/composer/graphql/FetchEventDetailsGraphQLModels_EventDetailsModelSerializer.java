/*
 * Writes an EventDetailsModel as a JSON object with the keys name, parent_group and privacy_scope,
 * the same keys its deserializer reads. Loading the class registers one instance with
 * FbObjectMapper; serialize prepares the provider, writes JSON null for a null model, and
 * otherwise brackets writeFields with object start and end.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEventDetailsGraphQLModels_EventDetailsModelSerializer extends JsonSerializer<FetchEventDetailsGraphQLModels$EventDetailsModel> {
  static {
    FbObjectMapper.registerSerializer(FetchEventDetailsGraphQLModels$EventDetailsModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModelSerializer());
  }

  @Override
  public void serialize(FetchEventDetailsGraphQLModels$EventDetailsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void writeFields(FetchEventDetailsGraphQLModels$EventDetailsModel modelObject, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Output key order follows the order of these calls; the nested parent group and privacy scope
    // models have serializers of their own, registered the same way.
    AutoGenJsonHelper.writeField(jgen, provider, "name", modelObject.name);
    AutoGenJsonHelper.writeField(jgen, provider, "parent_group", modelObject.parentGroup);
    AutoGenJsonHelper.writeField(jgen, provider, "privacy_scope", modelObject.privacyScope);
  }
}
