/*
 * Writes an overall star rating model as a JSON object with rating_count and value, the two keys
 * its deserializer reads. Loading the class registers one instance with the serializer provider.
 * serialize adds the braces and a null check around serializeFields.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewCardGraphQLModels_ReviewCardQueryModel_OverallStarRatingModelSerializer extends JsonSerializer<ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel> {
  static {
    FbSerializerProvider.register(ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel.class, new ReviewCardGraphQLModels_ReviewCardQueryModel_OverallStarRatingModelSerializer());
  }

  @Override
  public void serialize(ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null rating is written as JSON null, not as an object with default numbers.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the two pairs without braces, so they can be embedded in an object the caller has
   * already opened.
   */
  public static void serializeFields(ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "rating_count", value.ratingCount);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "value", value.value);
  }
}
