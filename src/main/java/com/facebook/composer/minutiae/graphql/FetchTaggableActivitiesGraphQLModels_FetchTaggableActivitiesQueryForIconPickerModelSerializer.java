/*
 * Writes the icon picker answer model as JSON. When this class is initialised, a static block
 * registers one instance of it with FbSerializerProvider for the model class. serialize writes
 * JSON null for a null model; otherwise it writes an object whose contents come from
 * serializeFields. The only field written is taggable_activities.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelSerializer extends JsonSerializer<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel> {
  static {
    FbSerializerProvider.register(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel.class, new FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it is prepared even when the value is
    // null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The braces are written here and not in serializeFields, which writes the bare field only.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static, and writes no braces, so the fields can go inside an object that the caller already
   * has open.
   */
  public static void serializeFields(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "taggable_activities", value.taggableActivities);
  }
}
