/*
 * Writes ConvertibleFeedbackFieldsModel$CommentsModel as a JSON object holding only count. It
 * registers itself with FbSerializerProvider when the class loads. A null model is written as JSON
 * null after the provider is prepared. serializeFields writes the key without object markers, so
 * serialize supplies them.
 */
package com.facebook.graphql.querybuilder.convertible;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_CommentsModelSerializer extends JsonSerializer<ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel> {
  static {
    FbSerializerProvider.register(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel.class, new ConvertibleGraphQLModels_ConvertibleFeedbackFieldsModel_CommentsModelSerializer());
  }

  @Override
  public void serialize(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so it runs even for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ConvertibleGraphQLModels$ConvertibleFeedbackFieldsModel$CommentsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key must stay count to match the CommentsModel deserializer. A model with count 3 gives
    // {"count":3}.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
