/*
 * Writes a TimelineFirstUnitsUserPlutoniumFieldsModel as a JSON object with eight entries,
 * starting with the __type__ marker. The static block registers an instance with
 * FbSerializerProvider when the class initializes. serialize handles the null case and the object
 * braces, then delegates to serializeFields, which writes each entry in a fixed order.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/** Serializer for FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel */
public class FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelSerializer extends JsonSerializer<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel> {

  static {
    FbSerializerProvider.register(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel.class, new FetchTimelineSectionGraphQLModels_TimelineFirstUnitsUserPlutoniumFieldsModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // The provider is prepared before the null check, so this also runs when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields emits no braces, so it must stay inside this start and end; being public
    // static, it can also fill an object that another writer has opened.
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();

  }

  public static void serializeFields(FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // __type__ is written first, before the data entries; each key here matches the deserializer's
    // fieldMap, which maps it back to the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", model.firstSection);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", model.timelineSections);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "featured_about_profiles", model.featuredAboutProfiles);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "featured_friends", model.featuredFriends);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "recent_photo", model.recentPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_mediaset", model.taggedMediaset);
    // Adding a field to the model takes a matching line here and a matching map entry in the
    // deserializer; otherwise the value is not written under its key, or not mapped back on read.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "requestable_fields", model.requestableFields);

  }
}
