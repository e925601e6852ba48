package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/** Serializer for FetchTimelineSectionGraphQLModels.TimelineFirstUnitsUserViewingSelfActorFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels.TimelineFirstUnitsUserViewingSelfActorFieldsModel> {

  static {
    FbSerializerProvider.registerSerializer(FetchTimelineSectionGraphQLModels.TimelineFirstUnitsUserViewingSelfActorFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels.TimelineFirstUnitsUserViewingSelfActorFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    // Prepared before the null check, so it also runs when the model is null.
    AutoGenJsonHelper.initProvider(serializerProvider);
    if (model == null) {
      // A null model writes only h() and no fields.
      jsonGenerator.h();
      return;
    }
    jsonGenerator.f();
    // The fields are placed between f() and g(); serializeFields adds no surrounding calls itself.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.g();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels.TimelineFirstUnitsUserViewingSelfActorFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {

    // Keys must equal the deserializer's fieldMap keys, including "__type__" for
    // graphqlObjectType. Output follows the order of these four calls.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_prompt", model.timelinePrompt);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", model.timelineSections);

  }
}
