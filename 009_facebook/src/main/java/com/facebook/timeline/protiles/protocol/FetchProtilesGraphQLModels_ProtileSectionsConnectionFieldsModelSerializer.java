/*
 * Writes a section connection model as a JSON object with one "nodes" key, or as JSON null when
 * the model is null. Loading the class registers one instance with FbSerializerProvider. serialize
 * hands off to serializeModel, which prepares the provider, opens the object, calls writeFields
 * with the provider so nodes can be written, and closes the object.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * This class is responsible for serializing FetchProtilesGraphQLModels.ProtileSectionsConnectionFieldsModel
 */
public class FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel> {

  static {
    // Runs once per class load; the registered instance is stateless because the class declares no
    // fields.
    FbSerializerProvider.register(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel.class, new FetchProtilesGraphQLModels_ProtileSectionsConnectionFieldsModelSerializer());
  }

  @Override
  public final void serialize(
      FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so a null model is also prepared for.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // Null yields the JSON null literal instead of an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();

    // write flattened fields
    writeFields(model, jgen, serializerProvider);

    jgen.writeEndObject();
  }

  private static void writeFields(FetchProtilesGraphQLModels$ProtileSectionsConnectionFieldsModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // getNodes() goes through the writeField overload that also takes the provider, unlike the
    // plain text and uri fields in the sibling serializers.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "nodes", model.getNodes());
  }
}
