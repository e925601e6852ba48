/*
 * Serializes a ParentGroupModel to a JSON object holding id and name, the keys its deserializer
 * maps. A class-load registration with FbObjectMapper makes it available; null models become JSON
 * null, and any other model is written as start object, its fields, end object.
 */
package com.facebook.composer.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelSerializer extends JsonSerializer<FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel> {
  static {
    FbObjectMapper.registerSerializer(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class, new FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelSerializer());
  }

  @Override
  public void serialize(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // The null check before writeStartObject keeps a missing parent group as a bare null rather
    // than an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  protected void writeFields(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel modelObject, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "id", modelObject.id);
    AutoGenJsonHelper.writeField(jgen, provider, "name", modelObject.name);
  }
}
