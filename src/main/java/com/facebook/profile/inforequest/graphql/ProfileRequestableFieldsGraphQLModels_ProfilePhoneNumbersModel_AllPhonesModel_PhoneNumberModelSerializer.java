/*
 * Writes a phone number model as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize wraps the pairs in braces, and serializeFields writes the two
 * string fields.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelSerializer extends JsonSerializer<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel> {
  static {
    FbSerializerProvider.register(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel.class, new ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModel_AllPhonesModel_PhoneNumberModelSerializer());
  }

  @Override
  public void serialize(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it runs on null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null instead of an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Pairs are written between the braces opened and closed around this call.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Writes "display_number" then "universal_number", the same keys the deserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "display_number", value.displayNumber);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "universal_number", value.universalNumber);
  }
}
