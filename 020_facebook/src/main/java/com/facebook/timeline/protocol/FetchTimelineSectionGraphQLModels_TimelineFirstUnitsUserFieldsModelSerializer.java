/*
 * Writes a TimelineFirstUnitsUserFieldsModel as a JSON object with first_section and
 * timeline_sections entries. The static block registers an instance with FbSerializerProvider at
 * class initialization. serialize handles null and the braces, while serializeFields writes only
 * the entries.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // The provider is prepared before the null check, so a null model still triggers it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // With no braces of its own, serializeFields relies on this surrounding start and end; called
    // alone, it can add these entries to an object someone else opened.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Keys are written in this order and match those in the deserializer's fieldMap, so output
    // read back resolves to the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", model.timelineSections);

  }
}
