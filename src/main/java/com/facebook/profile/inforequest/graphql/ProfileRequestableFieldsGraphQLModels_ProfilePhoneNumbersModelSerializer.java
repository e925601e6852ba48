/*
 * Writes the phone numbers model as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize wraps the fields in braces, and serializeFields writes only the
 * key-value pairs.
 */
package com.facebook.profile.inforequest.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModelSerializer extends JsonSerializer<ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel> {
  static {
    FbSerializerProvider.register(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel.class, new ProfileRequestableFieldsGraphQLModels_ProfilePhoneNumbersModelSerializer());
  }

  @Override
  public void serialize(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it runs for null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Kept separate so the pairs can be written without the surrounding braces.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Written under "all_phones", the same key the deserializer maps back to allPhones.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
  }
}
