/*
 * Turns a SavedDashboardSectionModel into JSON for Jackson. Loading the class registers one
 * instance for the model class with FbSerializerProvider. serialize writes a null model as JSON
 * null, and any other model as an object with one pair that serializeFields writes from the field
 * sectionType.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel.class, new SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so both paths go through it.
    AutoGenJsonHelper.prepareProvider(provider);
    // Null becomes a JSON null and returns before any object is opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes a bare pair, so the object start and end must surround it.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The Java field sectionType is written under the JSON key section_type, the same key the
    // deserializer maps back to it.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "section_type", value.sectionType);
  }
}
