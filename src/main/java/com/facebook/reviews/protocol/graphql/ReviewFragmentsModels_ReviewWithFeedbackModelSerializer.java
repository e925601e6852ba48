/*
 * Writes a ReviewWithFeedbackModel as a JSON object with eight keys in a fixed order: id,
 * page_rating, value, privacy_scope, creator, page, feedback and story. Those are the same eight
 * keys the matching deserializer binds. The static block registers an instance with
 * FbSerializerProvider when the class is initialized. serialize writes null for a null model and
 * otherwise wraps serializeFields in object braces.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewFragmentsModels_ReviewWithFeedbackModelSerializer extends JsonSerializer<ReviewFragmentsModels$ReviewWithFeedbackModel> {
  static {
    FbSerializerProvider.register(ReviewFragmentsModels$ReviewWithFeedbackModel.class, new ReviewFragmentsModels_ReviewWithFeedbackModelSerializer());
  }

  @Override
  public void serialize(ReviewFragmentsModels$ReviewWithFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // prepareProvider has already run at this point, so even a null value goes through it before
    // the JSON null is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key and value pairs, without braces, so the caller must already have opened an
   * object.
   */
  public static void serializeFields(ReviewFragmentsModels$ReviewWithFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_rating", value.pageRating);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "value", value.value);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_scope", value.privacyScope);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creator", value.creator);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page", value.page);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "feedback", value.feedback);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "story", value.story);
  }
}
