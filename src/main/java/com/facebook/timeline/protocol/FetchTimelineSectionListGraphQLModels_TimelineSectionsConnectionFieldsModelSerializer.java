/*
 * Writes TimelineSectionsConnectionFieldsModel as a JSON object holding only the nodes key, after
 * registering an instance with FbSerializerProvider when the class initializes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionListGraphQLModels_TimelineSectionsConnectionFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineSectionsConnectionFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object; prepareProvider has already run.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes fields without the surrounding braces, so a caller must have opened the object; the key
   * must match the one the deserializer maps to nodes.
   */
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
