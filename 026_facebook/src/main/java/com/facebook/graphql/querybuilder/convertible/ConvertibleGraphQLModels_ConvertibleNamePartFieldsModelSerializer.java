/*
 * Writes a name-part model as a JSON object with part, offset and length. Loading the class
 * registers the serializer with FbObjectMapper; serialize deals with null and the object braces,
 * and writeFields writes the members between them.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleNamePartFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel> {
  static {
    FbObjectMapper.registerSerializer(ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleNamePartFieldsModelSerializer());
  }

  @Override
  public void serialize(
      ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {

    AutoGenJsonHelper.prepareProvider(provider);

    // A null part produces JSON null, and no object is opened.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }

    jsonGen.writeStartObject();

    writeFields(value, jsonGen, provider);

    jsonGen.writeEndObject();
  }

  protected void writeFields(
      ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {
    // The part is passed unchanged, then offset and length are boxed. An offset of 5 and a length
    // of 3, for example, are passed as Integer 5 and Integer 3, in that order.
    AutoGenJsonHelper.writeField(jsonGen, provider, "part", value.part);

    AutoGenJsonHelper.writeField(jsonGen, provider, "offset", Integer.valueOf(value.offset));

    AutoGenJsonHelper.writeField(jsonGen, provider, "length", Integer.valueOf(value.length));

  }
}
