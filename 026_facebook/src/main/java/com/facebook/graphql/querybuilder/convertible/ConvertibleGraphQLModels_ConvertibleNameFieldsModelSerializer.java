/*
 * Writes a name model as a JSON object with its text, locale and parts. The class registers itself
 * with FbObjectMapper on load; serialize handles null and the braces, and writeFields emits the
 * three members in order.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleNameFieldsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleNameFieldsModel> {
  static {
    FbObjectMapper.registerSerializer(ConvertibleGraphQLModels$ConvertibleNameFieldsModel.class, new ConvertibleGraphQLModels_ConvertibleNameFieldsModelSerializer());
  }

  @Override
  public void serialize(
      ConvertibleGraphQLModels$ConvertibleNameFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {

    AutoGenJsonHelper.prepareProvider(provider);

    // A null name is written as JSON null, and writeFields is skipped.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }

    jsonGen.writeStartObject();

    writeFields(value, jsonGen, provider);

    jsonGen.writeEndObject();
  }

  protected void writeFields(
      ConvertibleGraphQLModels$ConvertibleNameFieldsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {
    // None of the three values is boxed or converted here; each goes to writeField as is, in the
    // order text, locale, parts.
    AutoGenJsonHelper.writeField(jsonGen, provider, "text", value.text);

    AutoGenJsonHelper.writeField(jsonGen, provider, "locale", value.locale);

    AutoGenJsonHelper.writeField(jsonGen, provider, "parts", value.parts);

  }
}
