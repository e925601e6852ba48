/*
 * Writes the preview-template fields model as a JSON object with six keys and registers itself
 * with FbSerializerProvider when the class loads. serialize writes null, or opens and closes the
 * object around serializeFields, which emits the fields in a fixed order.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityPreviewTemplateFieldsModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null models become JSON null, so no braces are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls must bracket serializeFields; called alone, it writes bare fields
    // into whatever object is open.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Output order is fourth, fifth, sixth, then first, second, third, matching the deserializer's
    // key list; each key string must match that map for a value to read back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fourth_preview_template", value.fourthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fifth_preview_template", value.fifthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sixth_preview_template", value.sixthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_preview_template", value.firstPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "second_preview_template", value.secondPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "third_preview_template", value.thirdPreviewTemplate);
  }
}
