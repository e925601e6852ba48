/*
 * Writes a PageModel as a JSON object holding only its id, the one key its deserializer binds. An
 * instance is registered with FbSerializerProvider when the class is initialized.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewFragmentsModels_ReviewWithFeedbackModel_PageModelSerializer extends JsonSerializer<ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel> {
  static {
    FbSerializerProvider.register(ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel.class, new ReviewFragmentsModels_ReviewWithFeedbackModel_PageModelSerializer());
  }

  @Override
  public void serialize(ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null page becomes a JSON null, and serializeFields is not called for it.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the id pair; the braces come from serialize or from another caller.
   */
  public static void serializeFields(ReviewFragmentsModels$ReviewWithFeedbackModel$PageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
