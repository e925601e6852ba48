/*
 * Writes the taggable activity model as one JSON object with twenty keys, the same ones its
 * deserializer maps, and registers itself with FbSerializerProvider when the class loads.
 * serialize prepares the provider, turns a null model into JSON null and otherwise wraps
 * serializeFields in braces.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so even a null model gets a prepared provider.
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
   * The caller must pass a non-null value and have an object open; the pairs are written in the
   * order of the calls below.
   */
  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Each key here must match a key in the deserializer's table for the output to read back, for
    // example "accessibility_text" into accessibilityText.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_string", value.firstString);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "second_string", value.secondString);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "third_string", value.thirdString);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fourth_string", value.fourthString);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_flag", value.firstFlag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "second_flag", value.secondFlag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "third_flag", value.thirdFlag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fourth_flag", value.fourthFlag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "large_icon_image", value.largeIconImage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "glyph", value.glyph);
    // The preview templates go out fourth, fifth, sixth, then first, second, third, so the output
    // key order follows this listing.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fourth_preview_template", value.fourthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fifth_preview_template", value.fifthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sixth_preview_template", value.sixthPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_preview_template", value.firstPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "second_preview_template", value.secondPreviewTemplate);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "third_preview_template", value.thirdPreviewTemplate);
    // all_icons, present_participle and accessibility_text close the object as the last three of
    // the twenty pairs.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_icons", value.allIcons);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "present_participle", value.presentParticiple);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "accessibility_text", value.accessibilityText);
  }
}
