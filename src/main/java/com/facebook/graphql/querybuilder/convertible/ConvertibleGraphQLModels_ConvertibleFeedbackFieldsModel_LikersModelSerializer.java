/*
 * Writes a likers model as a JSON object holding only its count, and registers an instance of this
 * serializer against the model's class with FbSerializerProvider when the class is first
 * initialized.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_LikersModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel> {
  static {
    FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel.class, new ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_LikersModelSerializer());
  }

  @Override
  public void serialize(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a JSON null rather than an empty object, and prepareProvider has
    // already run by this point in either case.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without braces, so a caller that has already opened an object can add them
   * to it; serialize supplies the braces around them.
   */
  public static void serializeFields(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$LikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
