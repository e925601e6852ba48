/*
 * Writes a TaggableObjectEdgeModel as one JSON object under the same seven snake_case keys that
 * the edge deserializer maps to the same fields. The static block registers a shared instance with
 * FbSerializerProvider when the class loads. serialize handles null and the braces, and
 * serializeFields writes the members.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelSerializer extends JsonSerializer<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> {
  static {
    FbSerializerProvider.register(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class, new FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null edge is written as JSON null, not as an object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the keys in a fixed order, cursor through subtext, with no surrounding braces, so the
   * caller must already have opened the object.
   */
  public static void serializeFields(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cursor", value.cursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "display_name", value.displayName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "show_attachment_preview", value.showAttachmentPreview);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "custom_icon_suggestions", value.customIconSuggestions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image_large", value.iconImageLarge);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtext", value.subtext);
  }
}
