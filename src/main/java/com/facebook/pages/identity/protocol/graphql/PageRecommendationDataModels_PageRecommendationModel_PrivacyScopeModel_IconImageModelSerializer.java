/*
 * Serializes an icon image model as a JSON object holding only its name, having registered itself
 * with the serializer provider when the class loads. serialize wraps the braces around
 * serializeFields, which can also be called on its own.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_IconImageModelSerializer extends JsonSerializer<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel> {
  static {
    FbSerializerProvider.register(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel.class, new PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModel_IconImageModelSerializer());
  }

  @Override
  public void serialize(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null, with no braces and no fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Expects a non-null value and an object that is already open; a model whose name is X adds
   * "name": X to it.
   */
  public static void serializeFields(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel$IconImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
