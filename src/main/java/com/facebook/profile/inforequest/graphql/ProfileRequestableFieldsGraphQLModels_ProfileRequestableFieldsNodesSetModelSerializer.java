/*
 * Writes a nodes-set model as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize wraps the fields in an object, and serializeFields writes the
 * one list field.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModelSerializer extends JsonSerializer<ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel> {
  static {
    FbSerializerProvider.register(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel.class, new ProfileRequestableFieldsGraphQLModels_ProfileRequestableFieldsNodesSetModelSerializer());
  }

  @Override
  public void serialize(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so null values pass through it too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Writes the pairs between the braces opened and closed around this call.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The list goes under "profile_requestable_field", the key the deserializer maps back to the
    // same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_requestable_field", value.profileRequestableField);
  }
}
