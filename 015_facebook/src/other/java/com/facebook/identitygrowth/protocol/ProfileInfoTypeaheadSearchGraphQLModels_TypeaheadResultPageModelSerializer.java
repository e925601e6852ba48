/*
 * Writes a typeahead result page model as a JSON object. A static block registers one instance
 * with the object mapper for the model class. serialize writes null for a null model; otherwise it
 * brackets serializeFields between start and end object calls. serializeFields writes five entries
 * in a fixed order: id, name, category_names, profile_picture and address.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel> {

  static {
    FbObjectMapper.registerSerializer(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModelSerializer());
  }

  @Override
  public void serialize(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so it also runs for null input.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (object == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(object, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // These keys are the same ones the result page deserializer's map reads, with camelCase fields
    // written under snake_case keys, e.g. categoryNames as "category_names". Renaming a key on
    // only one side breaks the match.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", object.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", object.name);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "category_names", object.categoryNames);
    // profile_picture and address hold nested models, and their own serializers in this package
    // are registered for those classes.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", object.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "address", object.address);
  }
}
