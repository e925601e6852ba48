/*
 * Writes the address part of a typeahead result page as JSON. A static block registers one
 * instance with the object mapper for the address model class. serialize emits null for a null
 * model; otherwise it wraps the output of serializeFields, the keys "country" and "city", in a
 * JSON object.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel> {

  static {
    FbObjectMapper.registerSerializer(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_AddressModelSerializer());
  }

  @Override
  public void serialize(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This call comes before the null check, so null input also prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Country is written before city, and both keys match the ones the address deserializer maps.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "country", object.country);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", object.city);
  }
}
