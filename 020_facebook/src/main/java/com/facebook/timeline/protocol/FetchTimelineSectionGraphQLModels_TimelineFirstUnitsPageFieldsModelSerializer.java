/*
 * Writes a TimelineFirstUnitsPageFieldsModel as a JSON object with first_section and
 * timeline_sections entries. The static block registers an instance with FbSerializerProvider at
 * class initialization. serialize handles null and the braces; serializeFields writes the entries.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsPageFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Preparing the provider comes first, so it runs even for a null model.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model yields a bare JSON null rather than an empty object.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Entries are written in call order; each key matches one in the deserializer's fieldMap,
    // which maps it back to the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", model.timelineSections);

  }
}
