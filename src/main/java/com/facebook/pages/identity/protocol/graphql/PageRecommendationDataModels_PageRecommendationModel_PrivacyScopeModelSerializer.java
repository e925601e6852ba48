/*
 * Writes a privacy scope model out as a JSON object through Jackson, after registering itself with
 * the serializer provider at class load. serialize handles the null case and the enclosing braces,
 * and serializeFields writes the two keys in a fixed order.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModelSerializer extends JsonSerializer<PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel> {
  static {
    FbSerializerProvider.register(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel.class, new PageRecommendationDataModels_PageRecommendationModel_PrivacyScopeModelSerializer());
  }

  @Override
  public void serialize(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before anything is written, including in the null case.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Has no null check and opens no object, so callers must pass a non-null value with an object
   * already started; inside serialize the output reads {"icon_image": ..., "privacy_options":
   * ...}.
   */
  public static void serializeFields(PageRecommendationDataModels$PageRecommendationModel$PrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_options", value.privacyOptions);
  }
}
