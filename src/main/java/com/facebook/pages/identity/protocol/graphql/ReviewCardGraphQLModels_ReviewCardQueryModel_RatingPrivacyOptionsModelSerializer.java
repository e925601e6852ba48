/*
 * Writes a rating privacy options model as a JSON object with the edges key that its deserializer
 * reads. Loading the class registers one instance with the serializer provider. serialize adds the
 * braces around serializeFields.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewCardGraphQLModels_ReviewCardQueryModel_RatingPrivacyOptionsModelSerializer extends JsonSerializer<ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel> {
  static {
    FbSerializerProvider.register(ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel.class, new ReviewCardGraphQLModels_ReviewCardQueryModel_RatingPrivacyOptionsModelSerializer());
  }

  @Override
  public void serialize(ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null instead of an object holding no edges.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the edges pair without braces; the whole list goes to writeField as a single value.
   */
  public static void serializeFields(ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
  }
}
