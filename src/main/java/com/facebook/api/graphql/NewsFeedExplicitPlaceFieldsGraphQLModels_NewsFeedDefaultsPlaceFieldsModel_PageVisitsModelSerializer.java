/*
 * Writes a PageVisitsModel as a JSON object holding its count under the key count. It registers
 * itself with FbSerializerProvider for that class on class initialization.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_PageVisitsModelSerializer extends JsonSerializer<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel> {
  static {
    FbSerializerProvider.register(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel.class, new NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_PageVisitsModelSerializer());
  }

  @Override
  public void serialize(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, and no braces are opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the single pair without braces, so callers must have an object open already. value must
   * not be null, since count is read straight off it.
   */
  public static void serializeFields(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$PageVisitsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
