/*
 * Serializer that writes the privacy model as a JSON object holding its type and legacy privacy
 * JSON, and registers itself with FbSerializerProvider when the class loads. serialize puts the
 * object braces around writeFields, which emits only the key-value pairs so they can also be
 * written into an enclosing object.
 */
package com.facebook.api.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelSerializer extends JsonSerializer<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel> {
  static {
    FbSerializerProvider.register(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel.class, new SaveDefaultsGraphQLModels_SavableTimelineAppCollectionModel_NewItemDefaultPrivacyModelSerializer());
  }

  @Override
  public void serialize(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this runs even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel$NewItemDefaultPrivacyModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

    // These keys match the ones in the deserializer's field table; "type" is always written before
    // "legacy_graph_api_privacy_json".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "type", model.type);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_graph_api_privacy_json", model.legacyGraphApiPrivacyJson);
  }
}
