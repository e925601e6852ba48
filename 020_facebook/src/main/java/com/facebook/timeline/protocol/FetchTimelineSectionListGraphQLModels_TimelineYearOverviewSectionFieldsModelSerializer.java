/*
 * Writes the year-overview section fields model as a JSON object with the keys year,
 * year_overview, id and label, in that order. It registers itself for the model class at load
 * time. serialize handles null and the braces, and serializeFields writes only the entries.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelSerializer
  extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel>
{
  static
  {
    // Registration happens when this class is loaded.
    FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewSectionFieldsModelSerializer());
  }
  
  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null writes JSON null, so no year value is written for a missing model.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    serializeFields(model, generator, provider);
    generator.writeEndObject();
  }
  
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewSectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // year is boxed with Integer.valueOf so it can pass through the same writeField call as the
    // object fields; it is always written, even when it is 0.
    AutoGenJsonHelper.writeField(generator, provider, "year", Integer.valueOf(model.year));
    // Uses the "year_overview" key that the deserializer maps back to yearOverview.
    AutoGenJsonHelper.writeField(generator, provider, "year_overview", model.yearOverview);
    AutoGenJsonHelper.writeField(generator, provider, "id", model.id);
    AutoGenJsonHelper.writeField(generator, provider, "label", model.label);
  }
}
