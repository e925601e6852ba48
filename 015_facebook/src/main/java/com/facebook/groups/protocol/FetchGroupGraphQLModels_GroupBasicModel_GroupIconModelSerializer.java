/*
 * Writes GroupIconModel as JSON and registers itself with FbObjectMapper when the class loads. A
 * null model becomes JSON null; otherwise serialize opens an object, lets writeFields emit its
 * members, and closes it.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel> {

  static {
    FbObjectMapper.registerSerializer(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void writeFields(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // dark_icon is the only member, so an icon is written as an object holding just that key, with
    // AutoGenJsonHelper writing the dark icon value.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "dark_icon", value.darkIcon);
  }
}
