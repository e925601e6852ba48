/*
 * Writes a TimelineFirstUnitsUserViewingSelfActorFieldsModel as a JSON object with four entries,
 * starting with __type__. The static block registers an instance with FbSerializerProvider at
 * class initialization. serialize handles null and the braces, while serializeFields writes the
 * entries in a fixed order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserViewingSelfActorFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // Preparation precedes the null check, so it also runs for a null model.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes no braces and must stay between this start and end; called directly,
    // it can add the four entries to an object that is already open.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // The keys and their order mirror the deserializer's fieldMap, including __type__ for
    // graphqlObjectType, so written output maps back to the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_prompt", model.timelinePrompt);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", model.timelineSections);

  }
}
