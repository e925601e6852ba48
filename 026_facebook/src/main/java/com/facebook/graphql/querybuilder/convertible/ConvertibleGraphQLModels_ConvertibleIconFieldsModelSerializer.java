/*
 * Writes an icon model as a JSON object with its uri, width and height. The class registers itself
 * with FbObjectMapper on load; serialize deals with null and the object braces, and writeFields
 * fills in the members.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleIconFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleIconFieldsModel> {
  static {
    FbObjectMapper.registerSerializer(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleIconFieldsModelSerializer());
  }

  @Override
  public void serialize(
      ConvertibleGraphQLModels$ConvertibleIconFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {

    AutoGenJsonHelper.prepareProvider(provider);

    // A null icon becomes JSON null rather than an empty object, so writeFields never receives
    // null.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }

    jsonGen.writeStartObject();

    writeFields(value, jsonGen, provider);

    jsonGen.writeEndObject();
  }

  protected void writeFields(
      ConvertibleGraphQLModels$ConvertibleIconFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {
    // Members are written in call order: uri, then width, then height. The sizes are boxed, so a
    // width of 64 is passed as Integer 64.
    AutoGenJsonHelper.writeField(jsonGen, provider, "uri", value.uri);

    AutoGenJsonHelper.writeField(jsonGen, provider, "width", Integer.valueOf(value.width));

    AutoGenJsonHelper.writeField(jsonGen, provider, "height", Integer.valueOf(value.height));

  }
}
