/*
 * Serializer that writes a saved-dashboard section as a JSON object with "section_type" and
 * "title", registered with FbSerializerProvider at class load. serialize emits null for a null
 * model; otherwise writeFields writes the pairs between the object braces.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SaveDefaultsGraphQLModels_SavedDashboardSectionModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$SavedDashboardSectionModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$SavedDashboardSectionModel.class, new SaveDefaultsGraphQLModels_SavedDashboardSectionModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$SavedDashboardSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields is public and static, so the same pairs can be written without the surrounding
    // braces.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(SaveDefaultsGraphQLModels$SavedDashboardSectionModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "section_type", model.sectionType);
    // title is handed to AutoGenJsonHelper.writeField as is; this class does not write the nested
    // title's own fields itself.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", model.title);
  }
}
