/*
 * Writes a phone list entry as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize opens and closes the object, and serializeFields writes its two
 * pairs.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModelSerializer extends JsonSerializer<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel> {
  static {
    FbSerializerProvider.register(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel.class, new ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModelSerializer());
  }

  @Override
  public void serialize(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so even a null value goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null entry is written as JSON null and nothing more.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The pairs go between the braces opened and closed around this call.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // "phone_number" is written first, then "phone_type"; both keys match those the deserializer
    // maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_number", value.phoneNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "phone_type", value.phoneType);
  }
}
