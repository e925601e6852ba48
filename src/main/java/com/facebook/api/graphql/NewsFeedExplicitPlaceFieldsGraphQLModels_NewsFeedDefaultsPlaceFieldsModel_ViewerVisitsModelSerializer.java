/*
 * Writes a ViewerVisitsModel as a JSON object with its count under the key count. It registers
 * itself with FbSerializerProvider for that class when the class is initialized.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_ViewerVisitsModelSerializer extends JsonSerializer<NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel> {
  static {
    FbSerializerProvider.register(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel.class, new NewsFeedExplicitPlaceFieldsGraphQLModels_NewsFeedDefaultsPlaceFieldsModel_ViewerVisitsModelSerializer());
  }

  @Override
  public void serialize(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input becomes JSON null, and serializeFields is skipped.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The braces are written here, around the pairs from serializeFields.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the count pair with no braces, so the caller must have an object open. A null
   * value throws on the field read.
   */
  public static void serializeFields(NewsFeedExplicitPlaceFieldsGraphQLModels$NewsFeedDefaultsPlaceFieldsModel$ViewerVisitsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
