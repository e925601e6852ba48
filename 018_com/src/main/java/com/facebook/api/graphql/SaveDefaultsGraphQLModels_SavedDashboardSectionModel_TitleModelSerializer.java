/*
 * Serializer that writes the section title model as a JSON object with its single "text" key,
 * registered with FbSerializerProvider when the class loads. A null model becomes JSON null;
 * otherwise writeFields writes the pair inside the braces.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel.class, new SaveDefaultsGraphQLModels_SavedDashboardSectionModel_TitleModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Preparing the provider comes first, so it is done for null and non-null models alike.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(SaveDefaultsGraphQLModels$SavedDashboardSectionModel$TitleModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // The "text" key matches the title deserializer's table, so the output uses the same name that
    // deserializer reads.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "text", model.text);
  }
}
