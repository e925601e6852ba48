/*
 * Writes the year-overview photos connection model as JSON and registers itself for that model
 * class when the class is loaded. serialize wraps the fields in an object, or writes null, and
 * serializeFields writes the single "photos" key. serializeFields does not open or close an
 * object, so a caller can use it to write these keys into an object it has already started.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelSerializer
  extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel>
{
  static
  {
    // Registration happens in the static block, so it exists only once this class has been loaded.
    FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosConnectionFieldsModelSerializer());
  }
  
  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object.
    if (model == null) {
      generator.writeNull();
      return;
    }
    generator.writeStartObject();
    serializeFields(model, generator, provider);
    generator.writeEndObject();
  }
  
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosConnectionFieldsModel model, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // The key written here must match the "photos" key the deserializer reads, or a round trip
    // loses the value.
    AutoGenJsonHelper.writeField(generator, provider, "photos", model.photos);
  }
}
