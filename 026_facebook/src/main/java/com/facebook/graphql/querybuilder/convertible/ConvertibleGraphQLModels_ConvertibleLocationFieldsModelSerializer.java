/*
 * Writes a location model as a JSON object with latitude and longitude. Loading the class
 * registers the serializer with FbObjectMapper; serialize writes null or the object braces, and
 * writeFields writes the coordinates between them.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleLocationFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleLocationFieldsModel> {
  static {
    FbObjectMapper.registerSerializer(ConvertibleGraphQLModels$ConvertibleLocationFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleLocationFieldsModelSerializer());
  }

  @Override
  public void serialize(
      ConvertibleGraphQLModels$ConvertibleLocationFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {

    AutoGenJsonHelper.prepareProvider(provider);

    // A null location becomes JSON null, and no object braces are written.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }

    jsonGen.writeStartObject();

    writeFields(value, jsonGen, provider);

    jsonGen.writeEndObject();
  }

  protected void writeFields(
      ConvertibleGraphQLModels$ConvertibleLocationFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {
    // Both coordinates are boxed as Double in latitude-then-longitude order; a latitude of 37.5,
    // for example, is passed as Double 37.5.
    AutoGenJsonHelper.writeField(jsonGen, provider, "latitude", Double.valueOf(value.latitude));

    AutoGenJsonHelper.writeField(jsonGen, provider, "longitude", Double.valueOf(value.longitude));

  }
}
