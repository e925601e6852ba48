/*
 * Writes a typeahead search query model as JSON with Jackson. The class registers itself with
 * FbObjectMapper when it is loaded. serialize then writes either a JSON null or an object whose
 * fields come from writeFields.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for ProfileInfoTypeaheadSearchQueryModel
 */
public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer extends JsonSerializer<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> {
  
  static {
    // Registration happens as a side effect of loading this class, so it takes effect only once
    // the class has been loaded.
    FbObjectMapper.registerSerializer(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelSerializer());
  }

  @Override
  public void serialize(
      ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  protected void writeFields(
      ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    // The JSON key eligible_hubs matches the key the query model deserializer maps back to the
    // eligibleHubs field.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "eligible_hubs", value.eligibleHubs);
  }

}
