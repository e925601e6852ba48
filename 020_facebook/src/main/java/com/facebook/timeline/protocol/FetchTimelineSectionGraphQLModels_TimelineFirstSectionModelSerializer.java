package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/** Serializer for FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel> {

  static {
    FbSerializerProvider.registerSerializer(FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstSectionModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    // Runs before the null check, so the provider is prepared even when the model is null.
    AutoGenJsonHelper.initProvider(serializerProvider);
    // A null model gets only the h() call and no field entries.
    if (model == null) {
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    // The fields are written between f() and g(). Callers of serializeFields alone must supply
    // those surrounding calls themselves.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.g();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels.TimelineFirstSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    // The key must match the deserializer's fieldMap key, or the value is lost on a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);

  }
}
