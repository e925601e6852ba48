/*
 * Writes a CreatorModel as a JSON object with id, name and profile_picture, in that order,
 * matching the keys its deserializer binds. An instance is registered with FbSerializerProvider
 * when the class is initialized.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelSerializer extends JsonSerializer<ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel> {
  static {
    FbSerializerProvider.register(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel.class, new ReviewFragmentsModels_ReviewWithFeedbackModel_CreatorModelSerializer());
  }

  @Override
  public void serialize(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null creator becomes a JSON null instead of an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, so the caller supplies the surrounding braces.
   */
  public static void serializeFields(ReviewFragmentsModels$ReviewWithFeedbackModel$CreatorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
  }
}
