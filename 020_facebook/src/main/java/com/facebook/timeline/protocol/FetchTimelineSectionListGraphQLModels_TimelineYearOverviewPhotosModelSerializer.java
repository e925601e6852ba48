/*
 * Writes the year-overview photos model as JSON and registers itself for that class at load time.
 * serialize handles null and the surrounding braces, and serializeFields writes the one "photos"
 * entry. serializeFields can be called alone to write into an object the caller has already
 * opened.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelSerializer
  extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel>
{
  static
  {
    FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelSerializer());
  }
  
  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // Prepares the provider before anything is written, including in the null case.
    AutoGenJsonHelper.prepareProvider(provider);
    if (model == null) {
      // A null model produces JSON null and no braces.
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    // The start, fields and end calls must stay in this order, or the generator writes an
    // unbalanced object.
    serializeFields(model, generator, provider);
    generator.writeEndObject();
  }
  
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    AutoGenJsonHelper.writeField(generator, provider, "photos", model.photos);
  }
}
