/*
 * JSON serializer for the top-level query model, registered with FbSerializerProvider when the
 * class loads. serialize writes null for a null model, and otherwise an object whose body comes
 * from serializeFields.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelSerializer extends JsonSerializer<FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel> {
  static {
    FbSerializerProvider.register(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel.class, new FetchPageBudgetRecommendationGraphQLModels_FetchPageBudgetRecommendationQueryModelSerializer());
  }

  @Override
  public void serialize(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // prepareProvider runs before the null check, so it runs even when only null is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the fields without enclosing braces, in this call order, using the same keys as the
   * deserializer's FIELDS map and the model's JsonProperty names.
   */
  public static void serializeFields(FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "admin_info", value.adminInfo);
  }
}
