/*
 * Writes TimelineYearOverviewFieldsModel as a JSON object with the items and photos keys,
 * registering an instance with FbSerializerProvider when the class initializes.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel> {
  static {
    FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null writes a JSON null and returns before any braces are opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys must stay the same as those in the deserializer's JSON_FIELDS so that written JSON reads
   * back into the same fields; no braces are written here.
   */
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "items", value.items);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "photos", value.photos);
  }
}
