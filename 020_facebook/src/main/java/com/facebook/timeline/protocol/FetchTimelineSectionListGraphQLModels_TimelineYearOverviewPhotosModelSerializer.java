package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for the year overview photos model. It is registered when the class loads.
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelSerializer
  extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel>
{
  static
  {
    FbSerializerProvider.registerSerializer(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewPhotosModelSerializer());
  }
  
  @Override
  public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel model, JsonGenerator generator, SerializerProvider provider)
  {
    // Provider initialization runs first, even when the model is null.
    AutoGenJsonHelper.initProvider(provider);
    if (model == null) {
      generator.h();
    }
    generator.f();
    serializeFields(model, generator, provider);
    generator.g();
  }
  
  public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewPhotosModel model, JsonGenerator generator, SerializerProvider provider)
  {
    // The key "photos" must match the deserializer's table for a round trip.
    AutoGenJsonHelper.writeField(generator, provider, "photos", model.photos);
  }
}
