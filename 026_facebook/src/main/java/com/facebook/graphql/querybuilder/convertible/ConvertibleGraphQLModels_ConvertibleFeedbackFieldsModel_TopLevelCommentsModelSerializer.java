/*
 * Writes the top-level comments model as a JSON object that holds its count. Loading the class
 * registers an instance with FbObjectMapper for that model class; serialize frames the object and
 * writeFields emits the members.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_TopLevelCommentsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel> {
  static {
    FbObjectMapper.registerSerializer(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel.class, new ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_TopLevelCommentsModelSerializer());
  }

  @Override
  public void serialize(
      ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {

    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);

    if (value == null) {
      jsonGen.writeNull();
      return;
    }

    jsonGen.writeStartObject();

    writeFields(value, jsonGen, provider);

    jsonGen.writeEndObject();
  }

  /**
   * Protected, so a subclass can override it to write more members inside the same object.
   */
  protected void writeFields(
      ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$TopLevelCommentsModel value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException
      {
    // The count is wrapped in an Integer first; a count of 7, for example, is passed as Integer 7.
    AutoGenJsonHelper.writeField(jsonGen, provider, "count", Integer.valueOf(value.count));

  }
}
