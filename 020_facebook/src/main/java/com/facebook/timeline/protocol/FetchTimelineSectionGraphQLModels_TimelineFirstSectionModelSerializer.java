/*
 * Writes a TimelineFirstSectionModel as a JSON object holding one first_section entry. The static
 * block registers an instance with FbSerializerProvider when the class initializes. serialize
 * deals with null and the object braces, while serializeFields writes only the entries.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel> {

  static {
    FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // The provider is prepared before the null check, so this also happens when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes no braces, so here it must sit between writeStartObject and
    // writeEndObject; being public static, it can also add these entries to an object that another
    // writer has already opened.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineFirstSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);

  }
}
