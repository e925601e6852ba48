/*
 * Writes a SelectedPrivacyOptionFieldsModel as a JSON object with icon_image and then
 * privacy_options, the same two keys the deserializer binds. An instance is registered with
 * FbSerializerProvider when the class is initialized.
 */
package com.facebook.reviews.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelSerializer extends JsonSerializer<ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel> {
  static {
    FbSerializerProvider.register(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel.class, new ReviewFragmentsModels_SelectedPrivacyOptionFieldsModelSerializer());
  }

  @Override
  public void serialize(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a JSON null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads the package-private fields directly instead of the getters and writes no braces, so it
   * must be called inside an open object.
   */
  public static void serializeFields(ReviewFragmentsModels$SelectedPrivacyOptionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "privacy_options", value.privacyOptions);
  }
}
