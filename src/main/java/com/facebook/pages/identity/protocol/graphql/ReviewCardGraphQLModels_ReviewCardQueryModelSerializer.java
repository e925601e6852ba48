/*
 * Writes a review card query model as a JSON object. Its six keys are the same ones the matching
 * deserializer maps, so the output can be read back in. Loading the class registers one instance
 * with the serializer provider under the model class. serialize emits the braces and delegates the
 * fields to serializeFields.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewCardGraphQLModels_ReviewCardQueryModelSerializer extends JsonSerializer<ReviewCardGraphQLModels$ReviewCardQueryModel> {
  static {
    FbSerializerProvider.register(ReviewCardGraphQLModels$ReviewCardQueryModel.class, new ReviewCardGraphQLModels_ReviewCardQueryModelSerializer());
  }

  @Override
  public void serialize(ReviewCardGraphQLModels$ReviewCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null instead of an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the six pairs without braces, so a caller that already has an object open can embed
   * them; nested models go through writeField as well.
   */
  public static void serializeFields(ReviewCardGraphQLModels$ReviewCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "overall_star_rating", value.overallStarRating);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "rating_privacy_options", value.ratingPrivacyOptions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "recommendations", value.recommendations);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_rating", value.viewerRating);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "viewer_recommendation", value.viewerRecommendation);
  }
}
